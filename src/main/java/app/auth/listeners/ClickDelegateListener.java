/*
 * Click handler that passes its stored create-account fragment to that fragment's static Google
 * sign-up launcher; the clicked view is not used.
 */
package app.auth.listeners;

import android.view.View;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;

public final class ClickDelegateListener implements View.OnClickListener {
    public final CreateNewAccountFragment fragment;

    public ClickDelegateListener(CreateNewAccountFragment createNewAccountFragment) {
        this.fragment = createNewAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateNewAccountFragment.launchGoogleSignUp(this.fragment);
    }
}
