/*
 * Pages through stories with one StoriesFragment per position. FragmentStateAdapter creates each
 * fragment on demand, and this class records it in a position-keyed map so getFragment can return
 * it.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.HashMap
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragment
import unnamed.StoryItem

class StoriesPagerAdapter(fragmentActivity: Fragment) :
    FragmentStateAdapter(fragmentActivity) {
    private var stories: List<StoryItem> = arrayListOf()
    private var fragments = HashMap<Int, StoriesFragment>()

    override fun createFragment(position: Int): Fragment {
        val item = stories.getOrNull(position)
        // A position past the list yields a fragment created with id 0.
        StoriesFragment.newInstance(item?.id ?: 0).apply {
            fragments[position] = this
            return this
        }
    }

    /**
     * Only positions already created are in the map. For any other index the cast of null throws.
     */
    fun getFragment(i: Int): StoriesFragment {
        return fragments[i] as StoriesFragment
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStories(it: List<StoryItem>) {
        stories = it
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    /**
     * Ids equal positions, which fits the default containsItem check for ids from 0 up to
     * itemCount.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
