/*
 * Forwards a click on its view to the AddDocsFragment's scan-document handler; the clicked view
 * itself is not passed on.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.AddDocsFragment;

public final class AddDocsThirdClickListener implements View.OnClickListener {
    public final AddDocsFragment fragment;

    public AddDocsThirdClickListener(AddDocsFragment addDocsFragment) {
        this.fragment = addDocsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onScanDocumentClicked();
    }
}
