/*
 * Stand-in for Material Components' AppBarLayout: a vertical layout for a toolbar and its header
 * that reports its collapse offset (0 when expanded, -totalScrollRange when collapsed) to its
 * listeners when expanded or collapsed.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** How far the bar can collapse: the height of its children. */
    public final int getTotalScrollRange() {
        int range = 0;
        // Sums every child's measured height, unlike Material Components, which counts only
        // children with scroll flags.
        for (int i = 0; i < getChildCount(); i++) {
            range += getChildAt(i).getMeasuredHeight();
        }
        return range;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, false);
    }

    /**
     * The animate flag is ignored here; the offset jumps at once and listeners hear it only from
     * this call.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        offset = expanded ? 0 : -getTotalScrollRange();
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        private int topAndBottomOffset;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Always 0 in this stub, unlike Material Components, which gives the bar's current offset.
         */
        public int getTopAndBottomOffset() {
            return topAndBottomOffset;
        }

    }
}
