/*
 * RecyclerView that shows items in a grid whose column count follows its width. The constructor
 * reads columnWidth and touchEventEnabled from the layout attributes and installs a one-span
 * GridLayoutManager. onMeasure and onLayout then recompute the span count from the width at hand.
 * An adapter that implements GridChangeListener is told each time the count changes. With touch
 * disabled, the view does not handle touch events.
 */
package com.dropbox.common.android.ui.widgets;

import app.logging.Preconditions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoGridRecyclerView
extends RecyclerView
{
    /**
     * When false, onTouchEvent returns false at once, so this view does not handle touches.
     */
    private final boolean touchEventEnabled;
    /**
     * Target column width in pixels; -1 when unset, which keeps a single column.
     */
    private final int columnWidth;
    
    public AutoGridRecyclerView(final Context context) {
        this(context, null);
    }
    
    public AutoGridRecyclerView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public AutoGridRecyclerView(final Context context, final AttributeSet set, int dimensionPixelSize) {
        super(context, set, dimensionPixelSize);
        if (set != null) {
            dimensionPixelSize = 1;
            // Index 0 is columnWidth and index 1 is touchEventEnabled, in array order; the
            // parameter is reused to hold index 1.
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, new int[] { android.R.attr.columnWidth, com.dropbox.app.hellosign.R.attr.touchEventEnabled });
            try {
                this.columnWidth = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                this.touchEventEnabled = obtainStyledAttributes.getBoolean(dimensionPixelSize, true);
            }
            finally {
                obtainStyledAttributes.recycle();
            }
        }
        else {
            this.columnWidth = -1;
            this.touchEventEnabled = true;
        }
        // updateSpanCount passes getLayoutManager() through checkInstance against
        // GridLayoutManager, so the layout manager has to stay a GridLayoutManager.
        this.setLayoutManager(new GridLayoutManager(context, 1));
    }
    
    /**
     * The span count is n divided by columnWidth, rounded down and never below 1. For example,
     * width 1080 with columnWidth 300 gives 3, and width 200 gives 1. Only a changed count updates
     * the manager, notifies the adapter and requests layout, so passes at a steady width change
     * nothing.
     */
    private void updateSpanCount(final int n) {
        final GridLayoutManager gridLayoutManager = Preconditions.checkInstance(GridLayoutManager.class, this.getLayoutManager());
        int n2 = 1;
        final int columnWidth = this.columnWidth;
        if (columnWidth > 0) {
            n2 = Math.max(1, n / columnWidth);
        }
        if (n2 != gridLayoutManager.getSpanCount()) {
            gridLayoutManager.setSpanCount(n2);
            final RecyclerView.Adapter adapter = this.getAdapter();
            if (adapter instanceof GridChangeListener) {
                ((GridChangeListener)adapter).onGridChanged();
            }
            this.requestLayout();
        }
    }
    
    @Override
    protected final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        // n3 - n is right minus left, the full laid-out width including padding.
        this.updateSpanCount(n3 - n);
        super.onLayout(b, n, n2, n3, n4);
    }
    
    @Override
    protected final void onMeasure(final int widthSpec, final int n) {
        final int paddingLeft = this.getPaddingLeft();
        final int paddingRight = this.getPaddingRight();
        // For an EXACTLY spec, chooseSize gives the spec size; for UNSPECIFIED it gives the larger
        // of the padding sum and the minimum width. Either way, the span count is set before
        // RecyclerView measures its children.
        this.updateSpanCount(RecyclerView.LayoutManager.chooseSize(widthSpec, paddingRight + paddingLeft, ViewCompat.getMinimumWidth(this)));
        super.onMeasure(widthSpec, n);
    }
    
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (!this.touchEventEnabled) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }
    
    public interface GridChangeListener
    {
        void onGridChanged();
    }
}
