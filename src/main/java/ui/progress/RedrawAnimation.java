/*
 * An animation whose every frame just invalidates the owning drawable, so the host view's
 * animation loop drives repeated redraws of the progress wheel.
 */
package ui.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class RedrawAnimation extends Animation {
    final CircularProgressDrawable owner;

    RedrawAnimation(CircularProgressDrawable owner) {
        this.owner = owner;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        owner.invalidateSelf();
    }
}
