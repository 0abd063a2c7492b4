/*
 * Closes the whole host activity, not just the dialog, when a dialog button is clicked; the button
 * index is ignored.
 */
package app.signature.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dropbox.hellosign.signature.impl.view.TakeDocPhotoFragment;

public final class TakeDocPhotoDialogCancelListener implements DialogInterface.OnClickListener {
    public final TakeDocPhotoFragment fragment;

    public TakeDocPhotoDialogCancelListener(TakeDocPhotoFragment takeDocPhotoFragment) {
        this.fragment = takeDocPhotoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // reading the static field makes sure the fragment class is initialized
        int initFlag = TakeDocPhotoFragment.INIT_FLAG;
        Fragment fragment = this.fragment;
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the button is pressed.
        fragment.requireActivity().finish();
    }
}
