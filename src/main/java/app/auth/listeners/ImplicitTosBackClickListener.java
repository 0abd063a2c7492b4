/*
 * Click handler that performs a back press on the activity hosting its implicit-terms
 * create-account fragment.
 */
package app.auth.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment;

public final class ImplicitTosBackClickListener implements View.OnClickListener {
    public final CreateNewAccountImplicitTosFragment fragment;

    public ImplicitTosBackClickListener(CreateNewAccountImplicitTosFragment createNewAccountImplicitTosFragment) {
        this.fragment = createNewAccountImplicitTosFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateNewAccountImplicitTosFragment createNewAccountImplicitTosFragment = this.fragment;
        ComponentActivity activity = createNewAccountImplicitTosFragment.getActivity();
        // getActivity returns null once the fragment is detached, so the back press runs only
        // while the fragment is attached.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
