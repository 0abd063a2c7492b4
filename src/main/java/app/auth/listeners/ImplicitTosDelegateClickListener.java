/*
 * Click handler that hands its stored implicit-terms fragment to that fragment class's static
 * dispatchIntentResult on every click. The clicked view is not used.
 */
package app.auth.listeners;

import android.view.View;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment;

public final class ImplicitTosDelegateClickListener implements View.OnClickListener {
    public final CreateNewAccountImplicitTosFragment fragment;

    public ImplicitTosDelegateClickListener(CreateNewAccountImplicitTosFragment createNewAccountImplicitTosFragment) {
        this.fragment = createNewAccountImplicitTosFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateNewAccountImplicitTosFragment.dispatchIntentResult(this.fragment);
    }
}
