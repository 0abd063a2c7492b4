/*
 * Routes a click by action code. Code 0 takes the create-account view model from an implicit-terms
 * fragment and passes it to onSignInClickedResult. Any other code runs the two-factor fragment's
 * submit handler with the clicked view.
 */
package app.auth.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment;
import com.dropbox.common.auth.login.twofactor.TwoFactorCodeFragment;

public final class ImplicitTosDispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public ImplicitTosDispatchClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        // The fragment is cast inside each case, so a code whose case expects another fragment
        // type fails with ClassCastException only when clicked.
        switch (i) {
            case 0:
                CreateNewAccountImplicitTosFragment createNewAccountImplicitTosFragment = (CreateNewAccountImplicitTosFragment) fragment;
                CreateNewAccountViewModel viewModel = createNewAccountImplicitTosFragment.getCreateNewAccountViewModel();
                SignInClickedContinuationKt.onSignInClickedResult(viewModel);
                return;
            default:
                TwoFactorCodeFragment.Companion.onSubmitClick((TwoFactorCodeFragment) fragment, view);
                return;
        }
    }
}
