package hellosign.creation.listeners;

import android.content.DialogInterface;

/**
 * Passed where a dialog button needs a listener but no action.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do; the button only closes the dialog.
    }
}
