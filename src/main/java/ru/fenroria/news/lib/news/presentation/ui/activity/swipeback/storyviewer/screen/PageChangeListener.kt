package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

import androidx.viewpager.widget.ViewPager

/**
 * Tells a swipe that settled back on the page it started from (onPageScrollCanceled) from one that
 * moved to another page (onPageSelected).
 */
abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    private var pageBeforeDragging = 0
    private var currentPage = 0

    abstract fun onPageScrollCanceled()

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> pageBeforeDragging = currentPage
            ViewPager.SCROLL_STATE_IDLE -> if (pageBeforeDragging == currentPage) onPageScrollCanceled()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPage = position
    }
}
