/*
 * Clears the text view's focus on the done action. Returning false in every case leaves the action
 * unconsumed, so default editor handling still runs.
 */
package app.auth.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            textView.clearFocus();
            return false;
        }
        return false;
    }
}
