/*
 * Click handler that fetches the create-account fragment's view model at click time and passes it
 * to onSignInClickedResult. Code 0 of ImplicitTosDispatchClickListener makes the same call with
 * its own fragment's view model.
 */
package app.auth.listeners;

import android.view.View;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;

public final class StartCoroutineClickListener implements View.OnClickListener {
    public final CreateNewAccountFragment fragment;

    public StartCoroutineClickListener(CreateNewAccountFragment createNewAccountFragment) {
        this.fragment = createNewAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateNewAccountFragment createNewAccountFragment = this.fragment;
        CreateNewAccountViewModel viewModel = createNewAccountFragment.getViewModel();
        SignInClickedContinuationKt.onSignInClickedResult(viewModel);
    }
}
