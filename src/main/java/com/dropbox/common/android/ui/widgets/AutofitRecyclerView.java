/*
 * RecyclerView whose grid gains columns as it widens. configure installs a GridLayoutManager held
 * in a field, and each onMeasure sets its span count from the measured width and maxWidth, so no
 * column is wider than maxWidth. Every constructor calls configure once, after the superclass
 * constructor.
 */
package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView
extends RecyclerView
{
    private GridLayoutManager layoutManager;
    /**
     * Column width limit in pixels from android:maxWidth. It is -1 when the attribute is absent
     * and 0 when no attributes were given; any value of 0 or below leaves the span count alone.
     */
    private int maxWidth;
    
    public AutofitRecyclerView(final Context context) {
        super(context);
        this.configure(context, null);
    }
    
    public AutofitRecyclerView(final Context context, final AttributeSet set) {
        super(context, set);
        this.configure(context, set);
    }
    
    public AutofitRecyclerView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.configure(context, set);
    }
    
    private void configure(final Context context, final AttributeSet set) {
        if (set != null) {
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, new int[] { android.R.attr.maxWidth });
            this.maxWidth = obtainStyledAttributes.getDimensionPixelSize(0, -1);
            obtainStyledAttributes.recycle();
        }
        // Held in a field so onMeasure sets the span count on it directly, without casting
        // getLayoutManager().
        this.setLayoutManager(this.layoutManager = new GridLayoutManager(this.getContext(), 1));
    }
    
    @Override
    protected final void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        if (this.maxWidth > 0) {
            // Runs after super.onMeasure because it needs the measured width. Width 1000 with
            // maxWidth 300 gives ceil(3.33) = 4, and a width of 0 gives the minimum of 1.
            this.layoutManager.setSpanCount(Math.max(1, (int)Math.ceil(this.getMeasuredWidth() / (double)this.maxWidth)));
        }
    }
}
