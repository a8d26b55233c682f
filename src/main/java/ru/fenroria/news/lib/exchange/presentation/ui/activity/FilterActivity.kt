/*
 * Hosts the filter fragment in a single container, is opened through createIntent, and plays a
 * slide-to-bottom exit animation on back press.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.FilterFragment
import unnamed.AnimRes
import unnamed.IdRes
import unnamed.LayoutIds

class FilterActivity : AppCompatActivity() {

    private var fragment: Fragment? = null

    private fun setupFragment() {
        val containerId = IdRes.fragment_container
        // After the activity is recreated, the container may already hold the fragment, which is
        // then reused; otherwise a new FilterFragment is created, and replace runs in both cases.
        fragment = supportFragmentManager.findFragmentById(containerId)
        if (fragment == null) {
            fragment = FilterFragment.create()
        }
        supportFragmentManager
            .beginTransaction()
            .replace(containerId, fragment!!)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed; the 0 means the screen underneath gets no enter
        // animation.
        overridePendingTransition(0, AnimRes.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_container)
        setupFragment()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FilterActivity::class.java)
    }
}
