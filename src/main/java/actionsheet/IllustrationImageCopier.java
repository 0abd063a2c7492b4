/*
 * When the illustration signals that it has loaded, copies its current drawable into a separate
 * ImageView and shows that view. The illustration is used as an ImageView here, so this copies the
 * drawable it holds at that moment rather than the running animation.
 */
package actionsheet;

import android.view.View;
import android.widget.ImageView;

import com.dropbox.common.android.ui.widgets.LottieIllustration;

import app.animation.OnLoadedCallback;

public final class IllustrationImageCopier implements OnLoadedCallback {
    public final ImageView imageView;
    public final LottieIllustration illustration;

    public IllustrationImageCopier(ImageView imageView, LottieIllustration illustration) {
        super();
        this.imageView = imageView;
        this.illustration = illustration;
    }

    @Override
    public final void onLoaded() {
        ImageView target = this.imageView;
        ImageView source = this.illustration;
        target.setImageDrawable(source.getDrawable());
        // The target stays in its previous visibility until the load completes.
        target.setVisibility(View.VISIBLE);
    }

}
