/*
 * Connects a bottom navigation bar to numbered tabs. A tap is turned into a tab index, and the
 * mapping depends on mode: modes 52 and 42 use indexes 0 to 2, the others 0 to 3. The index is
 * reported as a reselection when it equals the presenter's current index, and as a new selection
 * otherwise. selectTab goes the other way, from index to menu item, with the listener detached. A
 * badge view is attached to the fourth item at construction, and setBadgeCount shows or hides it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

import ru.fenroria.news.navigation.presentation.presentation.BottomNavigationPresenter

class BottomNavigationTabs(
    private val bottomNavigationBar: BottomNavigationView,
    private val tabsContainer: TabsContainer,
    private val onTabSelectedListener: (Int) -> Unit,
    private val onTabReselectedListener: (TabItem) -> Unit,
    private val presenter: BottomNavigationPresenter,
    private val mode: Int

) : NavigationBarView.OnItemSelectedListener {

    /**
     * Stays null if the badge setup in init fails; the safe calls in setBadgeCount then do
     * nothing.
     */
    private var badgeView: TextView? = null

    init {
        // Reaches into the Material views by position. Child 0 of the bar must be the menu view,
        // and child 3 of that is the item that gets the badge. With fewer than four items, the
        // cast of the missing child throws, and the catch only logs it.
        try {

            val menuView = bottomNavigationBar.getChildAt(0) as BottomNavigationMenuView
            val itemView = menuView.getChildAt(3) as BottomNavigationItemView
            // Inflated with the menu view as parent for layout params but not attached; it is then
            // added to the item view itself.
            val badge = LayoutInflater.from(itemView.context)
                .inflate(R.layout.bottom_navigation_badge, menuView, false)
            badgeView = badge.findViewById(R.id.badge) as TextView?
            itemView.addView(badge)
            // Hidden until setBadgeCount receives a non-zero count.
            badgeView?.let { ViewUtils.hide(it as View) }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Modes 52 and 42 use the three-tab layout
        val tabIndex = when {
            // Example: action_profile gives 2 in modes 52 and 42 and 3 otherwise; in those two
            // modes action_search has no case and falls to 0.
            mode == 52 || mode == 42 -> {
                when (item.itemId) {
                    R.id.action_map -> 1
                    R.id.action_profile -> 2
                    else -> 0
                }
            }
            else -> {
                when (item.itemId) {
                    R.id.action_map -> 1
                    R.id.action_profile -> 3
                    R.id.action_search -> 2
                    else -> 0
                }
            }
        }

        // A tap on the tab the presenter already holds as current is a reselection: the
        // container's tab for that index goes to the reselect listener, and the presenter's index
        // stays as it is.
        if (tabIndex != -1 && presenter.currentTabIndex == tabIndex) {

            onTabReselectedListener.invoke(tabsContainer.getTab(tabIndex))
        } else {
            // The listener runs before the presenter's index is updated, so during the callback
            // currentTabIndex still holds the previous tab.
            onTabSelectedListener.invoke(tabIndex)
            presenter.currentTabIndex = tabIndex
        }

        // Returning true lets the bar display the tapped item as selected.
        return true
    }


    fun selectTab(tabIndex: Int) {
        // Detaching first keeps setSelectedItemId from calling onNavigationItemSelected, so a
        // programmatic switch neither fires the callbacks nor changes the presenter's index.
        bottomNavigationBar.setOnItemSelectedListener(null)
        val menuId = when {
            // Inverse of the mapping in onNavigationItemSelected. Any index outside the mode's
            // range goes to action_news; for example, 3 in mode 52 or -1 in any mode.
            mode == 52 || mode == 42 -> {

                when (tabIndex) {
                    1 -> R.id.action_map
                    2 -> R.id.action_profile
                    else -> R.id.action_news
                }
            }
            else -> {

                when (tabIndex) {
                    1 -> R.id.action_map
                    2 -> R.id.action_search
                    3 -> R.id.action_profile
                    else -> R.id.action_news
                }
            }
        }
        bottomNavigationBar.setSelectedItemId(menuId)
        // Re-attaches this object so later taps reach onNavigationItemSelected again.
        bottomNavigationBar.setOnItemSelectedListener(this)
    }

    fun setBadgeCount(notificationCount: Int) {
        try {
            // Zero hides the badge; any other value, negatives included, is shown with a space on
            // each side, so 7 becomes " 7 ".
            if (notificationCount == 0) {
                badgeView?.let { ViewUtils.hide(it as View) }
            } else {
                badgeView?.setText(" $notificationCount ")
                badgeView?.let { ViewUtils.show(it as View) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setBarVisible(isVisible: Boolean) {
        // Showing is posted to the main looper 100 ms later, while hiding happens at once. A hide
        // issued within 100 ms after a show is therefore undone when the delayed show runs.
        if (isVisible) {

            Handler(Looper.getMainLooper()).postDelayed({
                ViewUtils.setVisible(
                    bottomNavigationBar,
                    true
                )
            }, 100)
        } else {
            ViewUtils.setVisible(bottomNavigationBar, false)
        }
    }

}
