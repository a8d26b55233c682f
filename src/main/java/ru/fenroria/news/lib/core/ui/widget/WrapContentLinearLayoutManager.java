/*
 * A LinearLayoutManager whose constructors pass straight to the matching superclass constructors,
 * and whose child layout pass catches any Exception thrown by the standard layout. The list is
 * left as the failed pass left it instead of the exception reaching the RecyclerView.
 */
package ru.fenroria.news.lib.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception subclasses are caught; an Error thrown during layout still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Layout errors are deliberately ignored instead of crashing the list.
        }
    }
}
