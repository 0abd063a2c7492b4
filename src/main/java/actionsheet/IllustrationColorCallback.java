package actionsheet;

import com.airbnb.lottie.LottieAnimationView;
import com.dropbox.common.android.ui.widgets.LottieIllustration;

import app.animation.AnimationProperties;
import app.animation.OnLoadedCallback;
import app.text2.Shape;

/**
 * After the illustration loads, pairs the dynamic-line key path with colorRes, wrapped in a
 * ColorResource.
 */
public final class IllustrationColorCallback implements OnLoadedCallback {
    public final LottieIllustration illustration;
    public final int colorRes;

    public IllustrationColorCallback(LottieIllustration illustration, int iconColor) {
        this.illustration = illustration;
        this.colorRes = iconColor;
    }

    @Override
    public final void onLoaded() {
        int noIllustration = LottieIllustration.NO_ILLUSTRATION;
        LottieAnimationView animationView = this.illustration;
        // The key path's wildcard segments surround the named dynamic-line color layer.
        Shape keyPath = new Shape("**", "dynamic-line/color__illustration__dynamicline", "**");
        Integer colorProperty = AnimationProperties.COLOR;
        animationView.i(keyPath, new ColorResource(colorRes));
    }
}
