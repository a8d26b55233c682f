package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

/**
 * A screen that lets the page it shows (an article of the pager) fill its options menu and
 * handle the menu's items.
 */
interface MenuListenerHost {

    interface MenuListener {
        fun onCreateMenu(menu: Menu, inflater: MenuInflater)

        fun onItemSelected(item: MenuItem): Boolean
    }

    fun addMenuListener(listener: MenuListener)

    fun removeMenuListener(listener: MenuListener)
}
