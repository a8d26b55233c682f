/*
 * A ViewPager that treats the view with the webContainer id as horizontally scrollable, and turns
 * any exception thrown while intercepting or handling a touch into a plain false result.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import unnamed.IdRes2

class CustomViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * ViewPager asks canScroll about the views under the touch point before it starts paging.
     * Returning true for webContainer lets that view keep the horizontal drag, so the pager does
     * not page.
     */
    override fun canScroll(view: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (view?.id == IdRes2.webContainer) return true
        return super.canScroll(view, checkV, dx, x, y)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // If the base interception throws, the result is false, so the event is not intercepted
        // and goes on to the children.
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            false
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            false
        }

    }
}
