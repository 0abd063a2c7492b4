/*
 * Click handler holding an implicit-terms fragment and a create-account terms binding, both fixed
 * at construction. Every click passes both to the fragment class's static submitForm, and the
 * clicked view is ignored.
 */
package app.auth.listeners;

import android.view.View;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment;

import app.authui.CreateNewAccountTosBinding;

public final class ImplicitTosFormClickListener implements View.OnClickListener {
    public final CreateNewAccountImplicitTosFragment fragment;
    public final CreateNewAccountTosBinding binding;

    public ImplicitTosFormClickListener(CreateNewAccountImplicitTosFragment createNewAccountImplicitTosFragment, CreateNewAccountTosBinding createNewAccountTosBinding) {
        this.fragment = createNewAccountImplicitTosFragment;
        this.binding = createNewAccountTosBinding;
    }

    @Override
    public final void onClick(View view) {
        CreateNewAccountImplicitTosFragment.submitForm(this.fragment, this.binding);
    }
}
