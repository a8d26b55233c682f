/*
 * Base activity for home-screen widget configuration. onCreate injects dependencies, reads the
 * widget id from the launching intent and sets a cancelled result carrying that id, finishing at
 * once if the id is invalid. Otherwise the router shows the screen that the subclass returns for
 * the id. The navigator is attached in onResumeFragments and removed in onPause, and
 * onConfigFinished replaces the result with RESULT_OK and closes.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment
import unnamed.ColorRes
import unnamed.CommandNavigator
import unnamed.HasLabel
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.ResultListener
import unnamed.Router
import unnamed.getStore

abstract class ConfigureActivity : AppCompatActivity(), ConfigureWidgetFragment.ConfigFinishedListener {

    private var appWidgetId: Int = 0

    /**
     * The same intent serves the cancelled and the OK result, so both carry the widget id.
     */
    private val resultIntent: Intent = Intent()
    private val navigatorLazy: Lazy<FragmentNavigator> = lazy {
        FragmentNavigator(
            this,
            IdRes.configFragment,
            supportFragmentManager
        )
    }

    private fun getNavigator(): CommandNavigator {
        return navigatorLazy.value
    }

    private fun showFragment() {
        // After recreation the fragment manager already holds the restored screen, so a new root
        // is opened only the first time.
        if (supportFragmentManager.findFragmentById(IdRes.configFragment) == null) {
            router.newRootScreen(getWidgetConfigScreen(appWidgetId))
        }
    }

    abstract fun getWidgetConfigScreen(widgetId: Int): HasLabel

    override fun onConfigFinished() {
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigatorHolder: ResultListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getStore(this).injectConfigureActivity(this)

        val extras = intent.extras
        appWidgetId = extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        resultIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Set first so that leaving by back or an early finish reports cancellation; the widget
        // host does not add a widget whose configuration was cancelled.
        setResult(RESULT_CANCELED, resultIntent)

        // Without a widget id there is nothing to configure
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        setContentView(LayoutRes2.activity_widget_config)
        window.decorView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                ColorRes.background_light
            )
        )

        showFragment()
    }

    override fun onPause() {
        try {
            navigatorHolder.onCancel()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onResumeFragments() {
        try {
            super.onResumeFragments()
            navigatorHolder.onResult(getNavigator())
        } catch (e: Exception) {
        }
    }

}
