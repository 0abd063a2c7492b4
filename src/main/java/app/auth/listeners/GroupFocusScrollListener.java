/*
 * When the view this listener is registered on gains focus, smoothly scrolls the create-account
 * scroll view to the last-name field's left and top position. Focus loss is ignored, and the
 * coordinates come from the field's own getLeft and getTop.
 */
package app.auth.listeners;

import android.view.View;

import app.authui.CreateNewAccountBinding;

public final class GroupFocusScrollListener implements View.OnFocusChangeListener {
    public final CreateNewAccountBinding binding;

    public GroupFocusScrollListener(CreateNewAccountBinding createNewAccountBinding) {
        this.binding = createNewAccountBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CreateNewAccountBinding createNewAccountBinding = this.binding;
        if (z) {
            View textInputLayout = createNewAccountBinding.lastName;
            createNewAccountBinding.scrollView.smoothScrollTo(textInputLayout.getLeft(), textInputLayout.getTop());
        }
    }
}
