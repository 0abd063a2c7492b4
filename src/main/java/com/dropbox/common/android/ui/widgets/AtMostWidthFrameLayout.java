/*
 * FrameLayout that treats an exact width from its parent as a maximum. onMeasure turns an EXACTLY
 * width spec into AT_MOST of the same size and leaves the height spec unchanged.
 */
package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AtMostWidthFrameLayout
extends FrameLayout
{
    public AtMostWidthFrameLayout(final Context context) {
        this(context, null);
    }
    
    public AtMostWidthFrameLayout(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public AtMostWidthFrameLayout(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    @Override
    protected final void onMeasure(int makeMeasureSpec, final int n) {
        // An exact width becomes an upper bound so children may measure narrower.
        if (View.MeasureSpec.getMode(makeMeasureSpec) == 1073741824) {
            // Integer.MIN_VALUE is the AT_MOST mode, so an exact 400px spec becomes AT_MOST 400.
            // AT_MOST and UNSPECIFIED specs pass through unchanged.
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(makeMeasureSpec), Integer.MIN_VALUE);
        }
        super.onMeasure(makeMeasureSpec, n);
    }
}
