/*
 * Describes one animated segment from startValue to endValue between startFrame and endFrame, with
 * either one interpolator or separate x and y interpolators. Frames become progress fractions of
 * the owning composition: getStartProgress divides the offset from the composition's start frame
 * by its duration, and getEndProgress adds the segment's length over that duration. Both are
 * computed lazily and kept, as are the unboxed float and int forms of the values. Without a
 * composition, progress is fixed at 0 to 1.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    // -3.9876458E6f and 784923401 mark cached values that are not computed yet.
    private float cachedEndFloat = -3.9876458E6f;
    private int cachedEndInt = 784923401;
    private float cachedStartFloat = -3.9876458E6f;
    private int cachedStartInt = 784923401;
    private final LottieComposition composition;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks start progress as not yet computed; the
     * same marker is used for endProgress.
     */
    private float startProgress = Float.MIN_VALUE;
    public final float startFrame;
    public final Interpolator interpolator;
    public final T startValue;
    /**
     * Mutable, unlike startValue; getCachedEndFloat and getCachedEndInt keep whatever value they
     * read on their first call.
     */
    public T endValue;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    private float endProgress = Float.MIN_VALUE;
    public Float endFrame;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Returns 1 when there is no composition or no end frame. Example: a composition of 100 frames
     * starting at 0, startFrame 20 and endFrame 50 give 0.2 + 30 / 100 = 0.5.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    /**
     * Unboxes endValue once; only Float keyframes may call it, as another type throws
     * ClassCastException and a null value throws NullPointerException.
     */
    public final float getCachedEndFloat() {
        if (this.cachedEndFloat == -3.9876458E6f) {
            this.cachedEndFloat = ((Float) this.endValue).floatValue();
        }
        return this.cachedEndFloat;
    }

    /**
     * Integer counterpart of getCachedEndFloat, with the same type requirement.
     */
    public final int getCachedEndInt() {
        if (this.cachedEndInt == 784923401) {
            this.cachedEndInt = ((Integer) this.endValue).intValue();
        }
        return this.cachedEndInt;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: composition start frame 10, duration 100 and startFrame 30 give (30 - 10) /
            // 100 = 0.2.
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }

    public final float getCachedStartFloat() {
        if (this.cachedStartFloat == -3.9876458E6f) {
            this.cachedStartFloat = ((Float) this.startValue).floatValue();
        }
        return this.cachedStartFloat;
    }

    public final int getCachedStartInt() {
        if (this.cachedStartInt == 784923401) {
            this.cachedStartInt = ((Integer) this.startValue).intValue();
        }
        return this.cachedStartInt;
    }

    /**
     * True only when none of the three interpolators is set.
     */
    public final boolean isSingleInterpolator() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Keyframe{startValue=");
        sb.append(this.startValue);
        sb.append(", endValue=");
        sb.append(this.endValue);
        sb.append(", startFrame=");
        sb.append(this.startFrame);
        sb.append(", endFrame=");
        sb.append(this.endFrame);
        sb.append(", interpolator=");
        sb.append(this.interpolator);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Split-axis form: endFrame stays null, so getEndProgress yields 1 until endFrame is assigned;
     * values are cast unchecked to T.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    protected Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe with no composition: progress spans 0 to 1, and the extreme start and end
     * frames cover every frame.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
