/*
 * Inflates the email sign-in link screen, which has separate containers for entering an email,
 * loading and success. It binds them along with the email input, error and lead-in text, and the
 * submit button. inflate casts the root, then checks eight ids in order inside a labeled block.
 * The first null lookup breaks out with id naming that view, and the method throws. getRoot and
 * toolbar return the same root.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Magic link email screen
 */
public final class EmailSignInLinkBinding implements ViewBinding {
    /**
     * Same object as toolbar.
     */
    @NonNull
    private final DbxToolbarLayout rootLayout;
    /**
     * Toolbar
     */
    @NonNull
    public final DbxToolbarLayout toolbar;
    /**
     * Container for the enter email flow
     */
    @NonNull
    public final LinearLayout enterEmailContainer;
    /**
     * Loading state
     */
    @NonNull
    public final LinearLayout loadingContainer;
    /**
     * Email input
     */
    @NonNull
    public final TextInputLayout magicLinkEmail;
    /**
     * Error text
     */
    @NonNull
    public final TextView magicLinkError;
    /**
     * Leadin description describing the flow
     */
    @NonNull
    public final TextView magicLinkLeadin;
    /**
     * Form submit button
     */
    @NonNull
    public final Button submitButton;
    /**
     * Success container
     */
    @NonNull
    public final LinearLayout successContainer;

    /**
     * Only inflate calls this, after all eight lookups return non-null views.
     */
    private EmailSignInLinkBinding(
            @NonNull final DbxToolbarLayout rootLayout,
            @NonNull final DbxToolbarLayout toolbar,
            @NonNull final LinearLayout enterEmailContainer,
            @NonNull final LinearLayout loadingContainer,
            @NonNull final TextInputLayout magicLinkEmail,
            @NonNull final TextView magicLinkError,
            @NonNull final TextView magicLinkLeadin,
            @NonNull final Button submitButton,
            @NonNull final LinearLayout successContainer
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.enterEmailContainer = enterEmailContainer;
        this.loadingContainer = loadingContainer;
        this.magicLinkEmail = magicLinkEmail;
        this.magicLinkError = magicLinkError;
        this.magicLinkLeadin = magicLinkLeadin;
        this.submitButton = submitButton;
        this.successContainer = successContainer;
    }

    /**
     * Inflate view
     */
    @NonNull
    public static EmailSignInLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false; parent, which may be null, is used only for layout params and the
        // caller attaches the view.
        View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_email_sign_in_link, parent, false);
        // Cast before the lookups, so a root of another class fails with ClassCastException first.
        DbxToolbarLayout root = (DbxToolbarLayout) rootView;
        int id;
        missingId: {
            id = ViewIds.enter_email_container;
            LinearLayout enterEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (enterEmailContainer == null) {
                break missingId;
            }
            id = ViewIds.loading_container;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }
            id = ViewIds.magic_link_email;
            // Bound as the TextInputLayout wrapper, not the edit field inside it.
            TextInputLayout magicLinkEmail = ViewBindings.findChildViewById(rootView, id);
            if (magicLinkEmail == null) {
                break missingId;
            }
            id = ViewIds.magic_link_error;
            TextView magicLinkError = ViewBindings.findChildViewById(rootView, id);
            if (magicLinkError == null) {
                break missingId;
            }
            id = ViewIds.magic_link_leadin;
            TextView magicLinkLeadin = ViewBindings.findChildViewById(rootView, id);
            if (magicLinkLeadin == null) {
                break missingId;
            }
            // reset_password_tail must be present as a TextView for inflation to succeed, but it
            // is not handed to the constructor.
            id = ViewIds.reset_password_tail;
            TextView resetPasswordTail = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordTail == null) {
                break missingId;
            }
            // The view under send_login_email_submit becomes the submitButton field.
            id = ViewIds.send_login_email_submit;
            Button sendLoginEmailSubmit = ViewBindings.findChildViewById(rootView, id);
            if (sendLoginEmailSubmit == null) {
                break missingId;
            }
            id = ViewIds.success_container;
            LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }
            // root fills both root and toolbar, and sendLoginEmailSubmit fills submitButton; the
            // order matches the constructor's parameters.
            return new EmailSignInLinkBinding(root, root, enterEmailContainer, loadingContainer, magicLinkEmail, magicLinkError, magicLinkLeadin, sendLoginEmailSubmit, successContainer);
        }
        // Example: if magic_link_error is absent, id was set to it just before its null check, so
        // the thrown message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so a bad layout fails at inflation instead of leaving a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Return the root view
     */
    @NonNull
    public final DbxToolbarLayout getRoot() {
        // Returns the same object as toolbar.
        return rootLayout;
    }
}
