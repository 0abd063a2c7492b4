/*
 * Asks for confirmation before discarding work in the creation activity. A click builds an alert
 * whose positive button, labelled cancel, closes it with no action. Its negative button, labelled
 * discard, finishes the activity through DiscardDialogListener. The dialog is stored on the
 * activity, read back from it, and shown.
 */
package hellosign.creation.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.clicks.DbxAlertDialogBuilder;
import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity;

public final class DiscardClickListener implements View.OnClickListener {
    public final HelloSignCreationFromFilesActivity context;
    public final HelloSignCreationFromFilesActivity activity;

    public DiscardClickListener(HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity, HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity2) {
        this.context = helloSignCreationFromFilesActivity;
        this.activity = helloSignCreationFromFilesActivity2;
    }

    @Override
    public void onClick(View view) {
        HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity = this.context;
        HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity2 = this.activity;
        // The first activity reference is the dialog's context and the one finished on discard;
        // the second supplies the strings and holds the dialog.
        DbxAlertDialogBuilder dbxAlertDialogBuilder = new DbxAlertDialogBuilder(helloSignCreationFromFilesActivity);
        dbxAlertDialogBuilder.setTitle(helloSignCreationFromFilesActivity2.getString(com.dropbox.app.hellosign.R.string.discard_sr_confirm_title));
        dbxAlertDialogBuilder.setMessage(helloSignCreationFromFilesActivity2.getString(com.dropbox.app.hellosign.R.string.discard_sr_confirm_details));
        dbxAlertDialogBuilder.setPositiveButton(helloSignCreationFromFilesActivity2.getString(com.dropbox.app.hellosign.R.string.cancel), new NoOpDialogListener());
        dbxAlertDialogBuilder.setNegativeButton(helloSignCreationFromFilesActivity2.getString(com.dropbox.app.hellosign.R.string.discard_button_label), new DiscardDialogListener(helloSignCreationFromFilesActivity));
        // The dialog is stored before it is shown, and the shown dialog is whatever the getter
        // returns; nothing is shown if that is null.
        helloSignCreationFromFilesActivity2.setDialog(dbxAlertDialogBuilder.create());
        Dialog dialog = helloSignCreationFromFilesActivity2.getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }
}
