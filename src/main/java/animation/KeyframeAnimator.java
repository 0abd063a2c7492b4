/*
 * Produces a value for a point in a keyframe segment: interpolate copies its seven arguments into
 * one reused KeyframeState and hands it to getValue, which returns the stored value unless a
 * subclass overrides it.
 */
package animation;

public class KeyframeAnimator<T> {
    protected T value;
    private final KeyframeState<T> keyframe = new KeyframeState<>();

    public KeyframeAnimator() {
        this.value = null;
    }

    public T getValue(KeyframeState<T> keyframe) {
        return this.value;
    }

    public KeyframeAnimator(T initialValue) {
        this.value = initialValue;
    }

    public final T interpolate(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float endProgress, float progress) {
        KeyframeState<T> state = this.keyframe;
        state.setValues(startFrame, endFrame, startValue, endValue, startProgress, endProgress, progress);
        return getValue(state);
    }
}
