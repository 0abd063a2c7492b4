/*
 * Routes one click to one of four actions, chosen by the action code fixed at construction. The
 * actions are toggling the terms checkbox in a create-account binding, clearing the login view
 * model's auth result, or passing the stored object to a static handler of a login-selection or
 * embedded-sign fragment.
 */
package app.auth.listeners;

import android.view.View;

import com.dropbox.common.auth.login.login.LoginFragment;
import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment;
import com.dropbox.hellosign.signature.impl.view.EmbeddedSignFragment;

import app.authui.CreateNewAccountBinding;

public final class BindingOrNavClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BindingOrNavClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        // Each case casts target to its own type, so a code paired with the wrong object throws
        // ClassCastException only when clicked. Any code other than 0, 1 or 2 falls through to the
        // embedded-sign case.
        switch (i) {
            case 0:
                ((CreateNewAccountBinding) obj).tosCheckbox.toggle();
                return;
            case 1:
                LoginFragment loginFragment = (LoginFragment) obj;
                loginFragment.getViewModel().clearAuthResult();
                return;
            case 2:
                LoginSelectionFragment.Companion.onAppleClick((LoginSelectionFragment) obj);
                return;
            default:
                EmbeddedSignFragment.onContinueClicked((EmbeddedSignFragment) obj);
                return;
        }
    }
}
