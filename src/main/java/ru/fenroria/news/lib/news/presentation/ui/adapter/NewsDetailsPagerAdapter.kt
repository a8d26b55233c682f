/*
 * Pages through news articles by id, creating one NewsDetailsFragment per page from the id at that
 * position.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment

// behavior 1: only the current fragment is resumed
class NewsDetailsPagerAdapter(
    fm: FragmentManager
) : androidx.fragment.app.FragmentStatePagerAdapter(fm, 1) {

    private val ids = mutableListOf<Long>()

    /**
     * Replaces the id list and notifies the pager; the page count always equals the number of ids
     * held.
     */
    fun setIds(list: List<Long>) {
        ids.clear()
        ids.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = ids.size

    override fun getItem(position: Int): Fragment {
        return NewsDetailsFragment.newInstance(ids[position], null, 0, true)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position) as Fragment
    }

}
