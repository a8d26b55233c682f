package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.StoryDisplayFragment

/** One page per story of the viewer; the page at a position can be looked up while shown. */
class StoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val storyList: ArrayList<StoryUser>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = StoryDisplayFragment.newInstance(position, storyList[position])

    override fun getCount(): Int = storyList.size

    /** The page fragment shown at position (it is instantiated if needed). */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? = try {
        instantiateItem(viewPager as ViewGroup, position) as? Fragment
    } catch (e: Exception) {
        null
    }
}
