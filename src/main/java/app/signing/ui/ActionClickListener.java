/*
 * Forwards a click on a signer row's action view to the holder's remove handler, passing that
 * holder along with the signer model fixed when the listener was built.
 */
package app.signing.ui;

import android.view.View;

import app.galvevo.EditableSignerModel;

public final class ActionClickListener implements View.OnClickListener {

    public final SignerViewHolder signerViewHolder;
    public final EditableSignerModel signerModel;

    public ActionClickListener(
            SignerViewHolder signerViewHolder,
            EditableSignerModel signerModel) {
        this.signerViewHolder = signerViewHolder;
        this.signerModel = signerModel;
    }

    @Override
    public final void onClick(View view) {
        signerViewHolder.onRemoveClicked(signerViewHolder, signerModel);
    }
}
