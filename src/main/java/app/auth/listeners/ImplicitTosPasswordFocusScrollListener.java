/*
 * When the view this listener is registered on gains focus, smoothly scrolls the terms-variant
 * scroll view to the password field's left and top position. Losing focus leaves the scroll
 * unchanged.
 */
package app.auth.listeners;

import android.view.View;

import app.authui.CreateNewAccountTosBinding;

public final class ImplicitTosPasswordFocusScrollListener implements View.OnFocusChangeListener {
    public final CreateNewAccountTosBinding binding;

    public ImplicitTosPasswordFocusScrollListener(CreateNewAccountTosBinding createNewAccountTosBinding) {
        this.binding = createNewAccountTosBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CreateNewAccountTosBinding createNewAccountTosBinding = this.binding;
        if (z) {
            View password = createNewAccountTosBinding.password;
            createNewAccountTosBinding.scrollView.smoothScrollTo(password.getLeft(), password.getTop());
        }
    }
}
