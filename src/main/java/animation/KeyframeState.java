/*
 * Mutable carrier for one interpolation request, filled by setValues and read back through the
 * getters. Each setValues call overwrites all seven fields, so a holder shared across calls
 * reflects only the latest request.
 */
package animation;

public final class KeyframeState<T> {
    private float endFrame;
    private T endValue;
    private float startProgress;
    private float endProgress;
    private float progress;
    private float startFrame;
    private T startValue;

    public final float getEndFrame() {
        return this.endFrame;
    }

    public final T getEndValue() {
        return this.endValue;
    }

    public final float getEndProgress() {
        return this.endProgress;
    }

    public final float getStartProgress() {
        return this.startProgress;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final float getStartFrame() {
        return this.startFrame;
    }

    public final T getStartValue() {
        return this.startValue;
    }

    /**
     * Values arrive as Object and are cast unchecked to T, so a type mismatch surfaces only where
     * a caller uses the returned value.
     */
    public final void setValues(float startFrame, float endFrame, Object startValue, Object endValue, float startProgress, float endProgress, float progress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.progress = progress;
    }
}
