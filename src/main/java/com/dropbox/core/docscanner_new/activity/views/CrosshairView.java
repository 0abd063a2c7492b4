/*
 * Draws a rectangle along the padded content box and a plus-shaped cross at its center, using two
 * stroke paints whose colors and widths come from resources. Both shapes are built as Paths in
 * onLayout and stroked in onDraw.
 */
package com.dropbox.core.docscanner_new.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import javax.annotation.Nonnull;


public class CrosshairView extends View {

    /**
     * Both paints stroke with round caps and joins; only color and width differ.
     */
    private final Paint borderPaint, crossPaint;
    private final Path borderPath = new Path(), crossPath = new Path();

    public CrosshairView(@Nonnull Context context) {
        this(context, null);
    }

    public CrosshairView(@Nonnull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrosshairView(@Nonnull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(getContext(), com.dropbox.app.hellosign.R.color.docscanner_crosshair_border));
        borderPaint.setStrokeWidth(getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.docscanner_crosshair_border_width));
        this.crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setDither(true);
        crossPaint.setStrokeCap(Paint.Cap.ROUND);
        crossPaint.setStrokeJoin(Paint.Join.ROUND);
        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setColor(ContextCompat.getColor(getContext(), com.dropbox.app.hellosign.R.color.docscanner_crosshair_cross));
        crossPaint.setStrokeWidth(getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.docscanner_crosshair_cross_width));
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Converts the parent-relative bounds into this view's own coordinates inside the padding.
        // Example: left 100, right 500 and 10 px padding on each side give right = 500 - 100 - 10
        // = 390 and left = 10, so w = 380.
        right = right - left - paddingRight;
        left = paddingLeft;

        bottom = bottom - top - paddingBottom;
        top = paddingTop;

        int w = right - left;
        int h = bottom - top;

        // The paths are not reset on this early return, so whatever shapes they held before stay
        // as they are.
        if (w <= 0 || h <= 0) {
            return;
        }

        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;

        // Each arm is one eighth of the shorter side. Example: 380 x 600 gives 0.25 * 380 / 2 =
        // 47.5 px per arm, so the cross spans 95 px.
        float crossLength = 0.25f * Math.min(w, h) / 2f;

        {

            Path path = this.borderPath;
            float x1 = left;
            float y1 = top;
            float x2 = right;
            float y2 = bottom;

            // Layout can run many times, so old segments are cleared before new ones are added.
            path.reset();

            path.moveTo(x1, y1);
            path.lineTo(x2, y1);
            path.lineTo(x2, y2);
            path.lineTo(x1, y2);
            path.close();
        }

        {

            Path path = this.crossPath;
            float x1 = centerX;
            float y1 = centerY;
            float x2 = centerX - crossLength;
            float y2 = centerY;
            float x3 = centerX + crossLength;
            float y3 = centerY;
            float x4 = centerX;
            float y4 = centerY - crossLength;
            float x5 = centerX;
            float y5 = centerY + crossLength;

            path.reset();

            // Every arm starts with a moveTo back to the center, so the four strokes are separate
            // and no connecting lines are drawn between arm tips.
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.moveTo(x1, y1);
            path.lineTo(x4, y4);
            path.moveTo(x1, y1);
            path.lineTo(x3, y3);
            path.moveTo(x1, y1);
            path.lineTo(x5, y5);
        }
    }

    @Override
    protected final void onDraw(@Nonnull Canvas canvas) {
        Objects.requireNonNull(canvas);
        // Both paths stay empty until a layout with a positive content size, so nothing is drawn
        // before then.
        if (borderPath.isEmpty() || crossPath.isEmpty()) {
            return;
        }
        canvas.drawPath(borderPath, borderPaint);
        canvas.drawPath(crossPath, crossPaint);
    }

}
