/*
 * Clamps the incoming width and height spec sizes to the maxWidth and maxHeight attributes before
 * LinearLayout measures, keeping each spec's mode.
 */
package com.dropbox.common.android.ui.widgets;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can be bounded to have a maximum width/height.
 */
public class MaxSizeBoundedLinearLayout extends LinearLayout {
    /**
     * Both bounds default to 0, which onMeasure treats as no bound.
     */
    private final int maxWidth;
    private final int maxHeight;

    public MaxSizeBoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.MaxSizeBoundedLinearLayout);
        maxWidth = a.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.MaxSizeBoundedLinearLayout_dbxMaxWidth, 0);
        maxHeight = a.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.MaxSizeBoundedLinearLayout_dbxMaxHeight, 0);
        a.recycle();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpecWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: with a maxWidth of 600, an AT_MOST 1080 spec becomes AT_MOST 600 and an EXACTLY
        // 1080 spec becomes EXACTLY 600, while a 400 spec stays as it is.
        if (maxWidth > 0 && maxWidth < measureSpecWidth) {
            measureSpecWidth = maxWidth;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureSpecWidth, MeasureSpec.getMode(widthMeasureSpec));
        }

        int measureSpecHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (maxHeight > 0 && maxHeight < measureSpecHeight) {
            measureSpecHeight = maxHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureSpecHeight, MeasureSpec.getMode(heightMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
