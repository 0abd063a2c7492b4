/*
 * Routes a dialog button click to AddDocsFragment.onSheetDismissed and passes the dialog along;
 * the button index is ignored, so every button acts alike.
 */
package app.signature.ui;

import android.content.DialogInterface;

import com.dropbox.hellosign.signature.impl.view.AddDocsFragment;

public final class AddDocsDialogClickListener implements DialogInterface.OnClickListener {
    public final AddDocsFragment fragment;

    public AddDocsDialogClickListener(AddDocsFragment addDocsFragment) {
        this.fragment = addDocsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.onSheetDismissed(dialogInterface);
    }
}
