package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Shows the bottom bar's tab containers in the activity's container: one BottomBarFragment per
 * tab, added on first selection and then shown or hidden, so each tab keeps its screens.
 */
class FragmentHolder(private val fragmentManager: FragmentManager) {

    private var currentTag: String? = null

    /** Takes up the container shown before the activity was recreated. */
    fun attach() {
        currentTag = fragmentManager.fragments.firstOrNull { it is BottomBarFragment && !it.isHidden }?.tag
    }

    /** Shows the container of this tab screen. */
    fun selectScreen(screen: HasLabel) {
        if (screen.label == currentTag) return
        val transaction = fragmentManager.beginTransaction()
        currentTag?.let { fragmentManager.findFragmentByTag(it) }?.let { transaction.hide(it) }
        val fragment = fragmentManager.findFragmentByTag(screen.label)
        if (fragment == null) {
            transaction.add(R.id.container, BottomBarFragment.newInstance(screen.label), screen.label)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
        currentTag = screen.label
    }

    /** The tab was selected again: its container goes back to its root screen. */
    fun showScreen(tab: TabItem) {
        (fragmentManager.findFragmentByTag(TabScreen(tab).label) as? BottomBarFragment)?.backToRoot()
    }
}

/** A bottom-bar tab as a screen of the activity's router; its label names the tab's container. */
class TabScreen(tab: TabItem) : HasLabel {
    override val label: String = tab.name.lowercase()
}
