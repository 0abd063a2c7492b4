/*
 * When a Lottie composition finishes loading, sets it on the held illustration, makes the
 * illustration visible, starts playback and then calls notifyLoaded, in that order. The debugTag
 * argument is not kept.
 */
package actionsheet;

import android.view.View;

import com.dropbox.common.android.ui.widgets.LottieIllustration;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class CompositionResultCallback implements LottieListener<LottieComposition> {
    public final LottieIllustration illustration;

    public CompositionResultCallback(long debugTag, LottieIllustration context) {
        super();
        this.illustration = context;
    }

    @Override
    public final void onResult(LottieComposition result) {
        LottieComposition lottieComposition = result;
        int noIllustration = LottieIllustration.NO_ILLUSTRATION;
        LottieIllustration context = this.illustration;
        // The composition is set before playAnimation, since playback needs a composition to run.
        context.setComposition(lottieComposition);
        context.setVisibility(View.VISIBLE);
        context.playAnimation();
        context.notifyLoaded();
    }
}
