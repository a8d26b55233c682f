/*
 * Connects a ViewPager that has two fixed pages, comments and answers, to a TabLayout, and gives
 * each tab an inflated custom view. The selected tab's icon is tinted with the accent color and
 * the other tab's icon grey, and a selection listener re-applies this on every change.
 * setAnswersCount writes a count into the answers tab's title. setupTabs must run once for the
 * tabs to exist; the custom views exist from construction.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment
import unnamed.ColorResources
import unnamed.IdResources
import unnamed.LayoutResources

class ProfileTabs(
        context: Context,
        private val fragmentManager: FragmentManager,
        private val pager: ViewPager,
        private val tabs: TabLayout) {

    /**
     * Both views are inflated without a parent in the constructor, so setAnswersCount can update
     * the answers view even before setupTabs.
     */
    private val commentsView: View = LayoutInflater.from(context).inflate(LayoutResources.tab_comments, null)
    private val answersView: View = LayoutInflater.from(context).inflate(LayoutResources.tab_answer, null)

    fun setupTabs() {
        pager.adapter = Adapter2(fragmentManager)
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be assigned
        // after this call. A missing tab is skipped by the safe call.
        tabs.setupWithViewPager(pager)
        tabs.getTabAt(0)?.customView = commentsView
        tabs.getTabAt(1)?.customView = answersView
        // The initial tint treats tab 0 as selected.
        tintIcons(commentsView, answersView)
        tabs.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Both selection callbacks re-read selectedTabPosition, so after either call the selected tab is
            // accented and the other is grey.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabIcons(commentsView, answersView)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabIcons(commentsView, answersView)
            }
        })
    }

    fun setAnswersCount(count: Int) {
        answersView.findViewById<TextView>(IdResources.tabTitle)?.run {
            // Zero hides the title. Any other count is shown with a space on each side, e.g. 5
            // becomes " 5 ".
            if (count == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = " $count "
            }
        }
    }


    /**
     * The first view's icon always gets the accent color and the second a fixed grey, whichever
     * tab each belongs to.
     */
    private fun tintIcons(first: View, second: View) {
        first.findViewById<ImageView>(IdResources.icon)
                ?.setColorFilter(first.context.resources.getColor(ColorResources.colorAccent), PorterDuff.Mode.SRC_IN)
        second.findViewById<ImageView>(IdResources.icon)
                ?.setColorFilter(Color.parseColor("#8D96A1"), PorterDuff.Mode.SRC_IN)
    }

    private fun updateTabIcons(first: View, second: View) {
        if (tabs.selectedTabPosition == 0) {
            tintIcons(first, second)
        } else {
            // The arguments are swapped so that the answers icon takes the accent when tab 1 or
            // later is selected.
            tintIcons(second, first)
        }
    }


    /**
     * getItem builds a new fragment for each request. The count is fixed at 2 to match the two
     * custom tab views, and any other position throws.
     */
    private class Adapter2(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1) {

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> UserCommentsFragment()
            1 -> UserAnswersFragment()
            else -> throw IllegalStateException("Unknown position: $position")
        }

        override fun getCount() = 2
    }
}
