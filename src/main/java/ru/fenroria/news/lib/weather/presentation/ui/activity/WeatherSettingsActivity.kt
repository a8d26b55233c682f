/*
 * Activity that hosts the city list fragment in a container and passes it the widget flag from the
 * launching intent, reusing any fragment the fragment manager has restored. Its setContentView
 * override also sizes the window like a dialog on tablets, capping the height to fit the screen.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.core.ui.ScreenUtils
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import unnamed.BoolRes
import unnamed.DimenRes
import unnamed.IdRes
import unnamed.LayoutRes2

/**
 * Activity hosting the weather city list fragment.
 *
 * On tablets, the window is sized like a dialog.
 */
internal class WeatherSettingsActivity : AppCompatActivity() {

    private var isTablet: Boolean = false
    private var currentFragment: Fragment? = null

    companion object {
        /**
         * The extra key must match the one read in attachFragment; without the argument the flag
         * is false.
         */
        fun createIntent(context: Context, isForWidget: Boolean = false): Intent {
            val intent = Intent(context, WeatherSettingsActivity::class.java)
            intent.putExtra("extra_is_for_widget", isForWidget)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_container)
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        attachFragment()
    }

    private fun attachFragment() {
        val fragId = IdRes.fragment_container
        // Reuses the restored fragment so a recreated activity does not build a second list.
        currentFragment = supportFragmentManager.findFragmentById(fragId)
        if (currentFragment == null) {
            val isForWidget = intent?.extras?.getBoolean("extra_is_for_widget") ?: false
            currentFragment = CityListFragment.newInstance(isForWidget)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(fragId, currentFragment!!).commitNow()
    }

    /**
     * Sizing runs inside setContentView, so any layout set on this activity gets it.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        isTablet = resources.getBoolean(BoolRes.is_tablet)
        if (isTablet) {
            val dialogWidth = resources.getDimensionPixelSize(DimenRes.tablet_city_dialog_width)
            val dialogHeight = resources.getDimensionPixelSize(DimenRes.tablet_city_dialog_height)
            val screenHeight = ScreenUtils.getScreenSize(this).y
            val margin = resources.getDimensionPixelOffset(DimenRes.standard_margin) * 4
            val maxHeight = screenHeight - margin
            // The height is the smaller of the dialog height and the screen height minus four
            // standard margins. For example, with a 900 px dialog, a 16 px margin and an 800 px
            // screen, the cap is 800 - 64 = 736, so 736 is used.
            val finalHeight = kotlin.math.min(dialogHeight, maxHeight)
            window.setLayout(dialogWidth, finalHeight)
        }
    }
}
