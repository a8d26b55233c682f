/*
 * Hosts the setup screen shown when a home-screen widget is placed. It reads the widget id from
 * the launching intent and reports a canceled result until setup succeeds. It shows one fragment
 * in the configFragment container; subclasses pick that screen through getWidgetConfigScreen, and
 * showFragment passes it to router.navigateTo. Injection must run before the router is used. The
 * lazily built navigator goes to navigatorHolder when fragments resume, and onCancel is called on
 * pause. The fragment reports success through onConfigFinished, which changes the result to
 * RESULT_OK.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import javax.inject.Inject

import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment

import unnamed.BaseFragmentNavigator
import unnamed.ColorRes
import unnamed.CommandNavigator
import unnamed.FragmentProvider
import unnamed.HasLabel
import unnamed.IdRes3
import unnamed.LayoutRes2
import unnamed.ResultListener
import unnamed.Router
import unnamed.SettingsStore2
import unnamed.getStore

abstract class NewsConfigureActivity : AppCompatActivity(), NewsConfigureWidgetFragment.ConfigurationListener {

    @Inject
    lateinit var navigatorHolder: ResultListener
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var preferencesFacade: SettingsStore2

    /**
     * Built lazily so supportFragmentManager is read only after the activity exists; its fragment
     * transactions are set to fade.
     */
    private val navigator: CommandNavigator by lazy {
        object : BaseFragmentNavigator(this, IdRes3.configFragment, this.supportFragmentManager) {

            override fun setupFragmentTransaction(screen: FragmentProvider, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            }

        }
    }

    private var widgetID: Int = 0
    /**
     * One intent carrying the widget id serves both the canceled result set at start and the OK
     * result from onConfigFinished.
     */
    private val resultValue: Intent = Intent()

    private fun showFragment() {
        // After recreation the fragment manager restores the existing fragment, so navigating
        // again would add a second copy.
        if (supportFragmentManager.findFragmentById(IdRes3.configFragment) != null) {
            return
        }
        router.navigateTo(getWidgetConfigScreen(widgetID))
    }


    abstract fun getWidgetConfigScreen(widgetID: Int): HasLabel

    override fun onConfigFinished() {
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because router and preferencesFacade are used below and by
        // subclasses.
        getStore(this).injectNewsConfigureActivity(this)
        val extras = intent.extras
        if (extras != null) {
            widgetID = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID)
        // Setting RESULT_CANCELED up front means that leaving without onConfigFinished, by back or
        // any other path, tells the host the widget was not configured.
        setResult(RESULT_CANCELED, resultValue)

        // INVALID_APPWIDGET_ID is 0, so an intent without extras, which leaves widgetID at 0, also
        // ends here.
        if (widgetID == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        setContentView(LayoutRes2.activity_widget_config)
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.background_light))
        showFragment()
    }

    override fun onPause() {
        // Exceptions from navigatorHolder are discarded, so super.onPause still runs.
        try {
            navigatorHolder.onCancel()
        } catch (ignored: Exception) {
        }

        super.onPause()
    }

    override fun onResumeFragments() {
        try {
            super.onResumeFragments()
            // Runs only after fragments have resumed; it is paired with the onCancel call in
            // onPause.
            navigatorHolder.onResult(navigator)
        } catch (ignored: Exception) {

        }
    }
}
