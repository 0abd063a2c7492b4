/*
 * Inflates the sign-in password screen and binds its forgot-password button, lead-in text, submit
 * button and password edit field. inflate casts the root, then checks five ids in order inside a
 * labeled block. The first null lookup breaks out with id naming that view, and the method throws.
 * There is no public toolbar field, so the root is reachable only through getRoot.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 *  Enter password window for the signin flow
 */
public final class EnterPasswordBinding implements ViewBinding {
    /**
     * Root view
     */
    @NonNull
    private final DbxToolbarLayout rootLayout;
    /**
     * Forgot password button
     */
    @NonNull
    public final Button forgotPasswordButton;
    /**
     * Leadin
     */
    @NonNull
    public final TextView leadin;
    /**
     * Form submit button
     */
    @NonNull
    public final Button submitButton;
    /**
     * Password input field
     */
    @NonNull
    public final TextInputEditText passwordInput;

    /**
     * Private; inflate calls it only once all five lookups succeed.
     */
    private EnterPasswordBinding(
            @NonNull final DbxToolbarLayout rootLayout,
            @NonNull final Button forgotPasswordButton,
            @NonNull final TextView leadin,
            @NonNull final Button submitButton,
            @NonNull final TextInputEditText passwordInput
    ) {
        this.rootLayout = rootLayout;
        this.forgotPasswordButton = forgotPasswordButton;
        this.leadin = leadin;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
    }

    @NonNull
    public static EnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only supplies layout params.
        View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_enter_password_fragment, parent, false);
        // The cast precedes the lookups, so a root of another class fails with ClassCastException
        // before any missing child is reported.
        DbxToolbarLayout root = (DbxToolbarLayout) rootView;
        int id;
        missingId: {
            id = ViewIds.enter_password_forgot_password;
            Button enterPasswordForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (enterPasswordForgotPassword == null) {
                break missingId;
            }
            // The enter_password_input layout is required but not stored; passwordInput is filled
            // from login_password_text_view, the edit field, instead.
            id = ViewIds.enter_password_input;
            TextInputLayout enterPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (enterPasswordInput == null) {
                break missingId;
            }
            id = ViewIds.enter_password_leadin;
            TextView enterPasswordLeadin = ViewBindings.findChildViewById(rootView, id);
            if (enterPasswordLeadin == null) {
                break missingId;
            }
            id = ViewIds.enter_password_submit;
            Button enterPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
            if (enterPasswordSubmit == null) {
                break missingId;
            }
            id = ViewIds.login_password_text_view;
            TextInputEditText loginPasswordTextView = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordTextView == null) {
                break missingId;
            }
            // Mapping: enter_password_forgot_password to forgotPasswordButton,
            // enter_password_leadin to leadin, enter_password_submit to submitButton,
            // login_password_text_view to passwordInput.
            return new EnterPasswordBinding(root, enterPasswordForgotPassword, enterPasswordLeadin, enterPasswordSubmit, loginPasswordTextView);
        }
        // id holds the id whose lookup returned null; for example, a missing enter_password_submit
        // yields a message ending in that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final DbxToolbarLayout getRoot() {
        return rootLayout;
    }
}
