/*
 * Draws a filled triangle that spans the whole view, pointing up or down. setColor and
 * setDirection change state that onDraw reads and then trigger a redraw; setPreferredSize only
 * feeds onMeasure, which treats it as the natural size within the parent's limits. One Path is
 * reused and reset on each draw.
 */
package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {
    public enum Direction {
        UP,
        DOWN
    }

    private Direction direction = Direction.UP;
    /**
     * A default Paint fills shapes, so the triangle is drawn solid in black until setColor changes
     * it.
     */
    private Paint paint = new Paint();
    private Path path = new Path();

    /**
     * Both start at zero, so under an AT_MOST spec the view measures 0 by 0 until setPreferredSize
     * is called, since min(size, 0) is 0.
     */
    private int preferredWidth;
    private int preferredHeight;

    public TriangleView(Context context) {
        super(context);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Clears the previous draw's contour so triangles don't pile up across frames.
        path.rewind();

        switch (direction) {
            case UP:
                // Base runs along the bottom edge and the apex sits at top center; in a 20 by 10
                // view the points are (0,10), (10,0), (20,10). Integer division puts the apex of a
                // 21-wide view at x 10.
                path.moveTo(0, height);
                path.lineTo(width / 2, 0);
                path.lineTo(width, height);
                break;
            case DOWN:
                // Mirror of UP: base along the top edge, apex at bottom center.
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            default:
                throw new IllegalStateException("Invalid direction.");
        }

        // Adds the third side back to the first point.
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = preferredWidth;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY uses the parent's size and AT_MOST caps the preferred width, so preferred 40
        // under AT_MOST 30 gives 30. UNSPECIFIED keeps the preferred width.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(widthSize, width);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                // No-op.
                break;
        }

        int height = preferredHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Same rules as the width, applied to preferredHeight.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(heightSize, height);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                // No-op.
                break;
        }

        setMeasuredDimension(width, height);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * A null direction reaches the switch in onDraw and throws there.
     */
    public void setDirection(Direction direction) {
        this.direction = direction;
        invalidate();
    }

    /**
     * Read only in onMeasure, so new values apply from the next measure pass.
     */
    public void setPreferredSize(int width, int height) {
        this.preferredWidth = width;
        this.preferredHeight = height;
    }
}
