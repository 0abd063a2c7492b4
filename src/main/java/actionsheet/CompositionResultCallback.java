package actionsheet;

import com.dropbox.common.android.ui.widgets.LottieIllustration;

import app.animation.Glyph;
import app.animation.ResultListener;

/**
 * Receives the loaded result, sets it on the illustration and makes the illustration visible.
 */
public final class CompositionResultCallback implements ResultListener {
    public final LottieIllustration illustration;

    public CompositionResultCallback(long debugTag, LottieIllustration context) {
        super();
        this.illustration = context;
    }

    @Override
    public final void onResult(Object result) {
        Glyph lottieComposition = (Glyph) result;
        int noIllustration = LottieIllustration.NO_ILLUSTRATION;
        LottieIllustration context = this.illustration;
        context.setComposition(lottieComposition);
        // 0 is View.VISIBLE.
        context.setVisibility(0);
        context.n();
    }
}
