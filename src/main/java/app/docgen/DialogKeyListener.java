/*
 * Forwards each key event on a dialog to its owner as the key code alone, dropping the dialog and
 * the event. It always returns false, so the event is not reported as consumed.
 */
package app.docgen;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DocumentGeneratorJob owner;

    public DialogKeyListener(DocumentGeneratorJob owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.owner.onDialogKey(keyCode);
        return false;
    }
}
