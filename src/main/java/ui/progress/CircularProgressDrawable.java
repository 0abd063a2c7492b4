package ui.progress;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * An indeterminate progress wheel that draws a single arc growing, shrinking and moving around a circle.
 */
public final class CircularProgressDrawable extends Drawable implements Animatable {
    private static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    private static final android.view.animation.Interpolator sweepInterpolator = new android.view.animation.PathInterpolator(0.4f, 0f, 0.2f, 1f);
    private static final RectF emptyBounds = new RectF();

    private final View view;
    private final Paint arcPaint;
    private final Animation rotationAnimation;

    /**
     * Zero until start(), so a draw before that takes its phase from the raw wall clock.
     */
    private long startTime = 0;

    /**
     * Shared empty rect until onBoundsChange sets real bounds; it is replaced, never modified.
     */
    private RectF arcBounds = emptyBounds;

    /**
     * Create a new indeterminate progress wheel for the given host view and attrs.
     */
    public CircularProgressDrawable(Context context, View view, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.CircularProgressView, 0, 0);
        // Falls back to the color resource when the attribute is absent from attrs.
        int arcColor = a.getColor(com.dropbox.app.hellosign.R.styleable.CircularProgressView_cpv_color,
                context.getResources().getColor(com.dropbox.app.hellosign.R.color.color__debugging__1));
        a.recycle();

        this.view = view;
        rotationAnimation = new RedrawAnimation(this);
        // Infinite, linear repetition keeps frames coming; the animation itself is only a redraw
        // tick.
        rotationAnimation.setRepeatCount(Animation.INFINITE);
        rotationAnimation.setRepeatMode(Animation.RESTART);
        rotationAnimation.setInterpolator(linearInterpolator);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void draw(Canvas canvas) {
        // how long have we been running
        long elapsedMillis = System.currentTimeMillis() - startTime;
        // each completed 1332 ms cycle advances the arc by a fixed fraction of a turn
        float base = elapsedMillis / 1332L * 1.6500001f;
        // progress within the current cycle, from 0 to 1
        float offset = elapsedMillis % 1332L / 1332f;
        // first half of a cycle grows the arc, second half shrinks it from the other end
        float sweepEnd = 0.8f;
        float sweepStart = 0f;
        // Example: at 2000 ms one cycle is complete, so base is 1.65 turns (594 degrees) and
        // offset is 668/1332, about 0.50.
        if (offset <= 0.5f) {
            sweepEnd = sweepInterpolator.getInterpolation(offset * 2f) * 0.8f;
        } else {
            sweepStart = sweepInterpolator.getInterpolation((offset - 0.5f) * 2f) * 0.8f;
        }

        float startAngle = (base + sweepEnd + offset) * 360f;
        // Negative whenever sweepEnd exceeds sweepStart, so drawArc then sweeps counterclockwise
        // back from startAngle.
        float sweepAngle = (sweepStart - sweepEnd) * 360f;
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
    }

    @Override
    public final void start() {
        view.startAnimation(rotationAnimation);
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void stop() {
        // clearAnimation removes whatever animation the host view is running, not only this one.
        view.clearAnimation();
    }

    @Override
    public final boolean isRunning() {
        return rotationAnimation.hasStarted() && !rotationAnimation.hasEnded();
    }

    /**
     * Alpha and color filters are ignored; the arc always uses the paint's styled color.
     */
    @Override
    public final void setAlpha(int alpha) { }

    @Override
    public final void setColorFilter(ColorFilter cf) { }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected final void onBoundsChange(Rect changedBounds) {
        // Example: 120x90 bounds give radius 45, ring 7.5 and arc radius 37.5; the stroke is
        // centered on the path, so its outer edge sits at 41.25, inside the bounds.
        RectF boundsF = new RectF(changedBounds);

        // this ensures that it's as large as possible, no matter which way the drawable's space changes.
        float radiusW = boundsF.width() / 2;
        float radiusH = boundsF.height() / 2;
        float radius = Math.min(radiusW, radiusH);

        float ringThickness = radius / 6;

        float arcRadius = radius - ringThickness;

        arcBounds = new RectF(
                boundsF.centerX() - arcRadius,
                boundsF.centerY() - arcRadius,
                boundsF.centerX() + arcRadius,
                boundsF.centerY() + arcRadius
        );

        arcPaint.setStrokeWidth(ringThickness);
    }
}
