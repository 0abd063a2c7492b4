/*
 * Dispatches a click by action code to one of four steps. These are a back press from the
 * create-account screen, launching the login fragment's Google sign-in result launcher, the
 * login-selection Dropbox handler, or the add-signers next step. The fragment field is cast inside
 * each case, so it must match the code.
 */
package app.auth.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;
import com.dropbox.common.auth.login.login.LoginFragment;
import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment;
import com.dropbox.hellosign.signature.impl.view.AddSignersFragment;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public ClickDispatchListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                CreateNewAccountFragment createNewAccountFragment = (CreateNewAccountFragment) fragment;
                ComponentActivity activity = createNewAccountFragment.getActivity();
                // A detached fragment has no activity, so the back press is skipped instead of
                // dereferencing null.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                ((LoginFragment) fragment).getGoogleSignInResult().launch(new Object());
                return;
            case 2:
                LoginSelectionFragment.Companion.onDropboxClick((LoginSelectionFragment) fragment);
                return;
            // Every code other than 0, 1 or 2 lands here.
            default:
                ((AddSignersFragment) fragment).onNextClicked();
                return;
        }
    }
}
