// Stand-in for Lottie (com.airbnb.lottie), the After Effects animation player: compositions are read
// from their JSON (size, frames), and LottieAnimationView is an ImageView that shows a composition as
// a still placeholder of its size; no frames are rendered. Only the members this app calls.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An ImageView that holds a composition; playing only moves the state, no frames are drawn. */
public class LottieAnimationView extends ImageView {
    private final List<LottieOnCompositionLoadedListener> loadedListeners = new ArrayList<>();
    private final Map<KeyPath, Map<Object, Object>> valueOverrides = new LinkedHashMap<>();
    private LottieComposition composition;
    private boolean animating;
    private boolean mergePathsEnabled;
    private int repeatCount;
    private String imageAssetsFolder;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableMergePathsForKitKatAndAbove(boolean enable) {
        mergePathsEnabled = enable;
    }

    public boolean isMergePathsEnabledForKitKatAndAbove() {
        return mergePathsEnabled;
    }

    public void setAnimation(int rawRes) {
        LottieCompositionFactory.fromRawRes(getContext(), rawRes).addListener(this::setComposition);
    }

    /** Shows {@code composition} as a still placeholder of its size and tells the loaded listeners. */
    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        setImageDrawable(new CompositionDrawable(composition));
        for (LottieOnCompositionLoadedListener listener : new ArrayList<>(loadedListeners)) {
            listener.onCompositionLoaded(composition);
        }
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public boolean addLottieOnCompositionLoadedListener(LottieOnCompositionLoadedListener listener) {
        if (composition != null) {
            listener.onCompositionLoaded(composition);
        }
        return loadedListeners.add(listener);
    }

    public <T> void addValueCallback(KeyPath keyPath, T property, SimpleLottieValueCallback<T> callback) {
        T value = callback.getValue(new LottieFrameInfo<>(0f, composition == null ? 0f : composition.getEndFrame()));
        Map<Object, Object> overrides = valueOverrides.get(keyPath);
        if (overrides == null) {
            overrides = new LinkedHashMap<>();
            valueOverrides.put(keyPath, overrides);
        }
        overrides.put(property, value);
    }

    /** The value set for {@code property} on the layers of {@code keyPath}, or null. */
    public Object getValueOverride(KeyPath keyPath, Object property) {
        Map<Object, Object> overrides = valueOverrides.get(keyPath);
        return overrides == null ? null : overrides.get(property);
    }

    /** The assets folder the animation's images are read from. */
    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void playAnimation() {
        animating = true;
    }

    public void resumeAnimation() {
        animating = true;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public void cancelAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** A plain translucent shape of the composition's size in place of its frames. */
    private static final class CompositionDrawable extends Drawable {
        private final LottieComposition composition;
        private final Paint paint = new Paint();

        CompositionDrawable(LottieComposition composition) {
            this.composition = composition;
            paint.setColor(0x22888888);
        }

        @Override
        public int getIntrinsicWidth() {
            return composition == null ? -1 : composition.getBounds().width();
        }

        @Override
        public int getIntrinsicHeight() {
            return composition == null ? -1 : composition.getBounds().height();
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRect(getBounds(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
