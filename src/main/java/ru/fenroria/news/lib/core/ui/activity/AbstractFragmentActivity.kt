/*
 * Hosts a single fragment in a plain container layout, and subclasses choose that fragment through
 * createFragment. On creation it reuses a fragment the manager already holds in the container. It
 * creates and adds a new one only when none is found, and then attaches it.
 */
package ru.fenroria.news.lib.core.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.core.LayoutIds
import ru.fenroria.news.lib.core.ViewIds

abstract class AbstractFragmentActivity : AppCompatActivity() {

    private var fragment: Fragment? = null

    @Throws(Exception::class)
    private fun attachFragment() {
        fragment = supportFragmentManager.findFragmentById(ViewIds.fragment_container)
        if (fragment == null) {
            fragment = createFragment()
            supportFragmentManager.beginTransaction().add(ViewIds.fragment_container, fragment!!).commit()
        }

        supportFragmentManager.beginTransaction().attach(fragment!!).commit()
    }

    /**
     * Called only when the container holds no fragment, so a fragment kept across recreation is
     * not built twice.
     */
    public abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_container)
        try {
            attachFragment()
        } catch (e: Exception) {
        }

    }
}
