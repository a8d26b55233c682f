/*
 * App bar behavior that refuses scrolls, flings and touch drags while the scrolling content is an
 * empty or adapter-less RecyclerView, and halts momentum scrolling when the bar reaches either
 * end. onStartNestedScroll recomputes the scrollEnabled flag from the target at the start of each
 * nested scroll, and the fling and touch-intercept hooks then read that stored flag. Both scroll
 * hooks call the parent first, so the offset they check already includes this step's movement.
 */
package ru.fenroria.news.lib.core.entity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

public class FixedAppBarBehavior extends AppBarLayout.Behavior {
    /**
     * Starts false, so touches on the bar itself are not intercepted until a nested scroll has
     * begun with a scrollable target.
     */
    private boolean scrollEnabled = false;

    public FixedAppBarBehavior() {
    }

    public FixedAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stops a non-touch nested scroll once the app bar is fully expanded or fully collapsed.
    private void handleEdgeScroll(int dy, AppBarLayout appBarLayout, View target, int type) {
        if (type == 1) {
            int offset = getTopAndBottomOffset();
            // Offset 0 means fully expanded. With a total scroll range of 200 the collapsed offset
            // is -200, so a positive dy of 30 arriving at -200 stops the scroll.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == (-appBarLayout.getTotalScrollRange()))) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }

    // A RecyclerView target only allows scrolling when its adapter has items.
    private void updateScrollEnabled(View target) {
        if (target instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) target).getAdapter();
            this.scrollEnabled = (adapter == null || adapter.getItemCount() <= 0) ? false : true;
            return;
        }
        this.scrollEnabled = true;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {
        return this.scrollEnabled && super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        updateScrollEnabled(target);
        // The flag is refreshed before the parent is asked, so a RecyclerView emptied since the
        // last scroll blocks this one.
        return this.scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return this.scrollEnabled && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        handleEdgeScroll(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        handleEdgeScroll(dyUnconsumed, child, target, type);
    }
}
