/*
 * Inflates the terms-of-service variant of the create-account form and exposes its views as public
 * final fields. inflate checks fifteen ids in a fixed order inside a labeled block. The first null
 * lookup breaks out with id still naming that view, and the method throws. A binding is built only
 * after every lookup succeeds, and its toolbar field and getRoot return the same root object. This
 * variant has a LinearLayout container and no fields for a terms checkbox or row.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.dropbox.common.android.ui.widgets.buttons.DbxGoogleSignInButton;
import com.dropbox.common.android.ui.widgets.edittext.email.EmailTextView;
import com.dropbox.common.android.ui.widgets.edittext.password.PasswordStrengthTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Every public field is final and set once by the private constructor, so the views never change
 * for the life of a binding.
 */
public final class CreateNewAccountTosBinding implements ViewBinding {
    /**
     * Same object as toolbar; returned by getRoot.
     */
    @NonNull
    private final DbxToolbarLayout rootLayout;
    /**
     * Main container of the form
     */
    @NonNull
    public final LinearLayout container;
    /**
     * Toolbar layout (the root view)
     */
    @NonNull
    public final DbxToolbarLayout toolbar;
    @NonNull
    public final DbxGoogleSignInButton googleSignIn;
    /**
     * Email, first name and last name are the TextInputLayout wrappers, not the edit fields inside
     * them.
     */
    @NonNull
    public final TextInputLayout email;
    @NonNull
    public final TextInputLayout firstName;
    @NonNull
    public final TextInputLayout lastName;
    /**
     * Checkbox indicating if the user wants marketing emails
     */
    @NonNull
    public final CheckBox marketingCheckbox;
    /**
     * Typed as the strength-checking input layout; the lookup casts to this class, so the layout
     * must use it under new_account_password.
     */
    @NonNull
    public final PasswordStrengthTextInputLayout password;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Submit form
     */
    @NonNull
    public final Button submit;
    /**
     * TOS body
     */
    @NonNull
    public final TextView tosBody;
    /**
     * Button under the sign_in id; inflate also requires a sign_in_row view but does not store it.
     */
    @NonNull
    public final Button signIn;

    /**
     * Private: only inflate builds a binding, after every lookup has returned a non-null view.
     */
    private CreateNewAccountTosBinding(
        @NonNull final DbxToolbarLayout rootLayout,
        @NonNull final LinearLayout container,
        @NonNull final DbxToolbarLayout toolbar,
        @NonNull final DbxGoogleSignInButton googleSignIn,
        @NonNull final TextInputLayout email,
        @NonNull final TextInputLayout firstName,
        @NonNull final TextInputLayout lastName,
        @NonNull final CheckBox marketingCheckbox,
        @NonNull final PasswordStrengthTextInputLayout password,
        @NonNull final ScrollView scrollView,
        @NonNull final Button submit,
        @NonNull final TextView tosBody,
        @NonNull final Button signIn
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.toolbar = toolbar;
        this.googleSignIn = googleSignIn;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.marketingCheckbox = marketingCheckbox;
        this.password = password;
        this.scrollView = scrollView;
        this.submit = submit;
        this.tosBody = tosBody;
        this.signIn = signIn;
    }

    /**
     * Inflate the view
     */
    @NonNull
    public static CreateNewAccountTosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only supplies layout params; the
        // caller attaches the returned view.
        View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_create_new_account_tos, parent, false);
        int id;
        missingId: {
            // Required as a TextView and, being looked up first, reported ahead of any other
            // missing view.
            id = ViewIds.already_have_account;
            TextView alreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (alreadyHaveAccount == null) {
                break missingId;
            }
            id = ViewIds.container;
            // The cast target is LinearLayout, so this layout's container must be that class.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The cast comes after the first two lookups, so a missing already_have_account or
            // container is reported before a wrong root type would throw ClassCastException.
            DbxToolbarLayout root = (DbxToolbarLayout) rootView;
            id = ViewIds.google_signin;
            DbxGoogleSignInButton googleSignIn = ViewBindings.findChildViewById(rootView, id);
            if (googleSignIn == null) {
                break missingId;
            }
            id = ViewIds.new_account_email;
            TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = ViewIds.new_account_first_name;
            TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            id = ViewIds.new_account_last_name;
            TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
            id = ViewIds.new_account_marketing_checkbox;
            CheckBox marketingCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (marketingCheckbox == null) {
                break missingId;
            }
            id = ViewIds.new_account_password;
            PasswordStrengthTextInputLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = ViewIds.new_account_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = ViewIds.new_account_submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            id = ViewIds.new_account_tos_body;
            TextView tosBody = ViewBindings.findChildViewById(rootView, id);
            if (tosBody == null) {
                break missingId;
            }
            id = ViewIds.sign_in;
            Button signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }
            id = ViewIds.sign_in_row;
            LinearLayout signInRow = ViewBindings.findChildViewById(rootView, id);
            if (signInRow == null) {
                break missingId;
            }
            // The edit fields inside the email and password layouts are required as well;
            // inflation fails if either is missing.
            id = ViewIds.signup_email_text_view;
            EmailTextView signupEmailTextView = ViewBindings.findChildViewById(rootView, id);
            if (signupEmailTextView == null) {
                break missingId;
            }
            id = ViewIds.signup_password_text_view;
            TextInputEditText signupPasswordTextView = ViewBindings.findChildViewById(rootView, id);
            if (signupPasswordTextView == null) {
                break missingId;
            }
            // root fills both the private root and the public toolbar.
            return new CreateNewAccountTosBinding(root, container,
                    root, googleSignIn, email, firstName, lastName, marketingCheckbox, password, scrollView, submit, tosBody, signIn);
        }
        // After a break, id holds the failing lookup's id; for example, a missing sign_in_row
        // yields a message ending in its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the inflated root, the same object as toolbar.
     */
    @NonNull
    public final DbxToolbarLayout getRoot() {
        return rootLayout;
    }
}
