/*
 * Stand-in for AndroidX AnimatedVectorDrawableCompat: wraps the platform AnimatedVectorDrawable
 * and passes its animation callbacks on.
 */
package androidx.vectordrawable.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Intrinsic width and height are not forwarded and so stay at Drawable's -1, whereas the library
 * reports the vector's own size.
 */
public class AnimatedVectorDrawableCompat extends Drawable implements Animatable2Compat {
    private final AnimatedVectorDrawable delegate;
    private final Map<AnimationCallback, Animatable2.AnimationCallback> callbacks = new HashMap<>();

    private AnimatedVectorDrawableCompat(AnimatedVectorDrawable delegate) {
        this.delegate = delegate;
    }

    public static AnimatedVectorDrawableCompat create(Context context, int resId) {
        Drawable drawable = context.getDrawable(resId);
        return drawable instanceof AnimatedVectorDrawable
                ? new AnimatedVectorDrawableCompat((AnimatedVectorDrawable) drawable) : null;
    }

    @Override
    public void registerAnimationCallback(AnimationCallback callback) {
        Animatable2.AnimationCallback platform = new Animatable2.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                callback.onAnimationStart(AnimatedVectorDrawableCompat.this);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                callback.onAnimationEnd(AnimatedVectorDrawableCompat.this);
            }
        };
        callbacks.put(callback, platform);
        delegate.registerAnimationCallback(platform);
    }

    @Override
    public boolean unregisterAnimationCallback(AnimationCallback callback) {
        Animatable2.AnimationCallback platform = callbacks.remove(callback);
        return platform != null && delegate.unregisterAnimationCallback(platform);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.setBounds(getBounds());
        delegate.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
