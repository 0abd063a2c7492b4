/*
 * When the view this listener is registered on gains focus, smoothly scrolls the terms-variant
 * form's scroll view to its first-name field; losing focus does nothing. The target is the field's
 * left and top, taken relative to its parent.
 */
package app.auth.listeners;

import android.view.View;

import app.authui.CreateNewAccountTosBinding;

public final class ImplicitTosFirstNameFocusScrollListener implements View.OnFocusChangeListener {
    public final CreateNewAccountTosBinding binding;

    public ImplicitTosFirstNameFocusScrollListener(CreateNewAccountTosBinding createNewAccountTosBinding) {
        this.binding = createNewAccountTosBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CreateNewAccountTosBinding createNewAccountTosBinding = this.binding;
        if (z) {
            View textInputLayout = createNewAccountTosBinding.firstName;
            createNewAccountTosBinding.scrollView.smoothScrollTo(textInputLayout.getLeft(), textInputLayout.getTop());
        }
    }
}
