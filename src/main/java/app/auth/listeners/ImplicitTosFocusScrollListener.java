/*
 * On gaining focus, the view this is registered on makes the terms-variant form's scroll view
 * glide to the last-name field's left and top edges. No scroll happens when focus is lost.
 */
package app.auth.listeners;

import android.view.View;

import app.authui.CreateNewAccountTosBinding;

public final class ImplicitTosFocusScrollListener implements View.OnFocusChangeListener {
    public final CreateNewAccountTosBinding binding;

    public ImplicitTosFocusScrollListener(CreateNewAccountTosBinding createNewAccountTosBinding) {
        this.binding = createNewAccountTosBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CreateNewAccountTosBinding createNewAccountTosBinding = this.binding;
        if (z) {
            View textInputLayout = createNewAccountTosBinding.lastName;
            createNewAccountTosBinding.scrollView.smoothScrollTo(textInputLayout.getLeft(), textInputLayout.getTop());
        }
    }
}
