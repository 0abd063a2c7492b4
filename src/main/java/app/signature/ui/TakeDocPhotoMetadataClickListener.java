/*
 * Ties the metadata of one captured photo to a click listener, so that a click reports that
 * capture's error through TakeDocPhotoFragment.Companion.handleCaptureError.
 */
package app.signature.ui;

import android.view.View;

import app.signing.model.CapturedPhotoMetadata;

import com.dropbox.hellosign.signature.impl.view.TakeDocPhotoFragment;

public final class TakeDocPhotoMetadataClickListener implements View.OnClickListener {
    public final TakeDocPhotoFragment fragment;
    public final CapturedPhotoMetadata $capturedPhotoMetadata;

    /**
     * The parameters come in a different order from the fields: metadata first, then the fragment.
     */
    public TakeDocPhotoMetadataClickListener(CapturedPhotoMetadata capturedPhotoMetadata, TakeDocPhotoFragment takeDocPhotoFragment) {
        this.fragment = takeDocPhotoFragment;
        this.$capturedPhotoMetadata = capturedPhotoMetadata;
    }

    @Override
    public final void onClick(View view) {
        TakeDocPhotoFragment.Companion.handleCaptureError(this.$capturedPhotoMetadata, this.fragment);
    }
}
