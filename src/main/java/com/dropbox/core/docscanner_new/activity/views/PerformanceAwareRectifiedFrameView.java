/*
 * A RectifiedFrameView that requires non-null arguments in setRectifiedFrame and onDraw before
 * delegating to the parent for all real work. Apart from those checks it behaves like its parent.
 */
package com.dropbox.core.docscanner_new.activity.views;

import text.LogTags;

import timing.Stopwatch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.Objects;

import javax.annotation.Nonnull;

import com.dropbox.core.docscanner_new.Quadrilateral;

public class PerformanceAwareRectifiedFrameView extends RectifiedFrameView {

    static {
        LogTags.tagFor(PerformanceAwareRectifiedFrameView.class);
    }

    public PerformanceAwareRectifiedFrameView(@Nonnull Context context) {
        this(context, null);
    }

    public PerformanceAwareRectifiedFrameView(@Nonnull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceAwareRectifiedFrameView(@Nonnull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint performanceOverlayPaint = new Paint();
        performanceOverlayPaint.setColor(0xffff0000);
        performanceOverlayPaint.setTextSize(30);
        performanceOverlayPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        performanceOverlayPaint.setTextAlign(Paint.Align.LEFT);

        Stopwatch.createStarted();
    }

    @Override
    public void setRectifiedFrame(@Nonnull Quadrilateral rectifiedFrame) {
        Objects.requireNonNull(rectifiedFrame);
        super.setRectifiedFrame(rectifiedFrame);
    }

    @Override
    protected final void onDraw(@Nonnull Canvas canvas) {
        // The null check runs first; all drawing is left to RectifiedFrameView.
        Objects.requireNonNull(canvas);
        super.onDraw(canvas);
    }
}
