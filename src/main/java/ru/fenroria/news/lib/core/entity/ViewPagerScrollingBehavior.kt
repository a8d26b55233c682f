/*
 * A CoordinatorLayout scrolling behavior that resizes the child to fill the space below the app
 * bar whenever an AppBarLayout dependency changes. It then lets the standard behavior position the
 * child.
 */
package ru.fenroria.news.lib.core.entity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ViewPagerScrollingBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return if (dependency is AppBarLayout) {
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams
            // The height is what remains below the app bar's bottom edge, so a 1920 pixel parent
            // with the bar ending at 300 gives 1620.
            lp.height = parent.height - dependency.bottom
            child.layoutParams = lp
            super.onDependentViewChanged(parent, child, dependency)
        } else
            super.onDependentViewChanged(parent, child, dependency)

    }
}
