package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Customized {@link SwipeRefreshLayout} that determines the child scrolling state from a target view.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Listener for the scrolling state of the child view.
     *
     * @see #setCanChildScrollUpListener(CanChildScrollUpListener)
     */
    public interface CanChildScrollUpListener {
    }

    /* Target view whose scroll state is checked. */
    private View targetView;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    public void setCanChildScrollUpListener(CanChildScrollUpListener listener) {
        // Not implemented.
    }

    /**
     * With no target view, the child reports that it cannot scroll up, so the refresh gesture may
     * always start.
     */
    @Override
    public final boolean canChildScrollUp() {
        View targetView = this.targetView;
        if (targetView == null) {
            return false;
        }

        // -1 asks whether the target can still scroll toward its top.
        return targetView.canScrollVertically(-1);
    }
}
