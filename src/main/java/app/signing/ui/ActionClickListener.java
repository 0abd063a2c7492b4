package app.signing.ui;

import android.view.View;

import app.galvevo.GalveVoModel;

/**
 * Passes the model captured at construction, not one read at click time. A holder rebound to
 * another model needs a new listener.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final SignerViewHolder signerViewHolder;
    public final GalveVoModel signerModel;

    public ActionClickListener(
            SignerViewHolder signerViewHolder,
            GalveVoModel signerModel) {
        this.signerViewHolder = signerViewHolder;
        this.signerModel = signerModel;
    }

    @Override
    public final void onClick(View view) {
        signerViewHolder.onRemoveClicked(signerViewHolder, signerModel);
    }
}
