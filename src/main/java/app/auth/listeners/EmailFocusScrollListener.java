/*
 * When the view this listener is registered on gains focus, smoothly scrolls the create-account
 * scroll view to the email field's left and top edges; losing focus does nothing. Those edges are
 * relative to the field's parent.
 */
package app.auth.listeners;

import android.view.View;

import app.authui.CreateNewAccountBinding;

public final class EmailFocusScrollListener implements View.OnFocusChangeListener {
    public final CreateNewAccountBinding binding;

    public EmailFocusScrollListener(CreateNewAccountBinding createNewAccountBinding) {
        this.binding = createNewAccountBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CreateNewAccountBinding createNewAccountBinding = this.binding;
        if (z) {
            View textInputLayout = createNewAccountBinding.email;
            createNewAccountBinding.scrollView.smoothScrollTo(textInputLayout.getLeft(), textInputLayout.getTop());
        }
    }
}
