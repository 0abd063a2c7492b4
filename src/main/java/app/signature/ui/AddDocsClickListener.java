/*
 * Forwards a click on its view to the AddDocsFragment as an upload-files request, keeping the
 * fragment referenced for as long as the listener lives.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.AddDocsFragment;

public final class AddDocsClickListener implements View.OnClickListener {
    public final AddDocsFragment fragment;

    public AddDocsClickListener(AddDocsFragment addDocsFragment) {
        this.fragment = addDocsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onUploadFilesClicked();
    }
}
