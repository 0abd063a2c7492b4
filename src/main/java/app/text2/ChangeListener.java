package app.text2;

import animation.KeyframeAnimator;

import java.util.ArrayList;

/** Listener for shape or animation changes. */
public interface ChangeListener {

    /**
     * Called when a keyframe animator changes.
     *
     * @param keyframeChanged KeyframeAnimator that changed.
     * @param step Value associated with the change.
     */
    public void onChanged(KeyframeAnimator keyframeChanged, Object step);

    /**
     * Called when a shape is updated.
     *
     * @param shape The updated shape.
     * @param changes The changes as an integer value.
     * @param frameKeys Frame identifiers.
     * @param shapePrevious Previous version of the shape.
     */
    public void onUpdated(Shape shape, int changes, ArrayList frameKeys, Shape shapePrevious);
}
