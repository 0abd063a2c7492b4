/*
 * Runnable that requests focus for the create-account first-name field when run, so the focus move
 * can be queued for later rather than done at once.
 */
package app.auth.listeners;

import app.authui.CreateNewAccountBinding;

public final class RequestFocusTask implements Runnable {
    public final CreateNewAccountBinding binding;

    public RequestFocusTask(CreateNewAccountBinding createNewAccountBinding) {
        this.binding = createNewAccountBinding;
    }

    @Override
    public final void run() {
        CreateNewAccountBinding createNewAccountBinding = this.binding;
        createNewAccountBinding.firstName.requestFocus();
    }
}
