/*
 * Finishes the creation activity when the dialog button it is attached to is pressed; it ignores
 * which dialog and which button fired.
 */
package hellosign.creation.listeners;

import android.content.DialogInterface;

import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity;

public final class DiscardDialogListener implements DialogInterface.OnClickListener {
    public final HelloSignCreationFromFilesActivity context;

    public DiscardDialogListener(HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity) {
        this.context = helloSignCreationFromFilesActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.context.finish();
    }
}
