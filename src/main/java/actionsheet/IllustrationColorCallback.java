/*
 * Once the illustration's composition has loaded, registers a color override on the illustration's
 * animation view. The override uses a ColorResource that returns the stored color value for every
 * frame.
 */
package actionsheet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.dropbox.common.android.ui.widgets.LottieIllustration;


public final class IllustrationColorCallback implements LottieOnCompositionLoadedListener {
    public final LottieIllustration illustration;
    public final int colorRes;

    public IllustrationColorCallback(LottieIllustration illustration, int iconColor) {
        this.illustration = illustration;
        this.colorRes = iconColor;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        int noIllustration = LottieIllustration.NO_ILLUSTRATION;
        LottieAnimationView animationView = this.illustration;
        // The "**" wildcards match any depth before and after the named layer, so every matching
        // layer in the tree gets the color.
        KeyPath keyPath = new KeyPath("**", "dynamic-line/color__illustration__dynamicline", "**");
        // The callback targets Lottie's COLOR property, so only color values on the matched layers
        // are replaced.
        Integer colorProperty = LottieProperty.COLOR;
        animationView.addValueCallback(keyPath, colorProperty, new ColorResource(colorRes));
    }
}
