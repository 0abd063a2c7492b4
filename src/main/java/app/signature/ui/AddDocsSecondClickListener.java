/*
 * Forwards a click on its view to the AddDocsFragment's take-photo handler; the clicked view
 * itself is not passed on.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.AddDocsFragment;

public final class AddDocsSecondClickListener implements View.OnClickListener {
    public final AddDocsFragment fragment;

    public AddDocsSecondClickListener(AddDocsFragment addDocsFragment) {
        this.fragment = addDocsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onTakePhotoClicked();
    }
}
