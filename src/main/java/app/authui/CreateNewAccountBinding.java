/*
 * Inflates the create-account form layout and exposes its views as public final fields for the
 * caller to read and wire up. inflate looks up each required child by id in a fixed order inside a
 * labeled block. The first lookup that returns null breaks out with id still set to that view's
 * id, and the method throws an exception naming it. The private constructor runs only when every
 * lookup succeeds, so a returned binding never holds a null field. The root is a toolbar layout
 * stored twice: as the private root returned by getRoot and as the public toolbar field.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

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
 *  Create new account screen
 */
public final class CreateNewAccountBinding implements ViewBinding {
    /**
     * Same object as toolbar; kept private so getRoot returns it with its concrete toolbar layout
     * type.
     */
    @NonNull
    private final DbxToolbarLayout rootLayout;
    /**
     * Main container view
     */
    @NonNull
    public final ConstraintLayout container;
    /**
     * Toolbar layout (the root view)
     */
    @NonNull
    public final DbxToolbarLayout toolbar;
    /**
     * Signin with Google button
     */
    @NonNull
    public final DbxGoogleSignInButton googleSignIn;
    /**
     * Email
     */
    @NonNull
    public final TextInputLayout email;
    /**
     * First name
     */
    @NonNull
    public final TextInputLayout firstName;
    /**
     * Last name
     */
    @NonNull
    public final TextInputLayout lastName;
    /**
     * Marketing checkbox
     */
    @NonNull
    public final CheckBox marketingCheckbox;
    /**
     * Marketing divider
     */
    @NonNull
    public final View marketingDivider;
    /**
     * Password input
     */
    @NonNull
    public final PasswordStrengthTextInputLayout password;
    /**
     * Scrollview containing the form values
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Form submit button
     */
    @NonNull
    public final Button submit;
    /**
     * Form submit button's container
     */
    @NonNull
    public final FrameLayout submitContainer;
    /**
     * Text describing the TOS
     */
    @NonNull
    public final TextView tosBody;
    /**
     * Checkbox indicating terms have been accepted
     */
    @NonNull
    public final CheckBox tosCheckbox;
    /**
     * Container for TOS checkbox and text
     */
    @NonNull
    public final LinearLayout tosRow;
    /**
     * Button to navigate to sign in flow
     */
    @NonNull
    public final Button signIn;

    private CreateNewAccountBinding(
        @NonNull final DbxToolbarLayout rootLayout,
        @NonNull final ConstraintLayout container,
        @NonNull final DbxToolbarLayout toolbar,
        @NonNull final DbxGoogleSignInButton googleSignIn,
        @NonNull final TextInputLayout email,
        @NonNull final TextInputLayout firstName,
        @NonNull final TextInputLayout lastName,
        @NonNull final CheckBox marketingCheckbox,
        @NonNull final View marketingDivider,
        @NonNull final PasswordStrengthTextInputLayout password,
        @NonNull final ScrollView scrollView,
        @NonNull final Button submit,
        @NonNull final FrameLayout submitContainer,
        @NonNull final TextView tosBody,
        @NonNull final CheckBox tosCheckbox,
        @NonNull final LinearLayout tosRow,
        @NonNull final Button signIn
    ) {
        // Assignments only; the constructor does no view setup of its own.
        this.rootLayout = rootLayout;
        this.container = container;
        this.toolbar = toolbar;
        this.googleSignIn = googleSignIn;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.marketingCheckbox = marketingCheckbox;
        this.marketingDivider = marketingDivider;
        this.password = password;
        this.scrollView = scrollView;
        this.submit = submit;
        this.submitContainer = submitContainer;
        this.tosBody = tosBody;
        this.tosCheckbox = tosCheckbox;
        this.tosRow = tosRow;
        this.signIn = signIn;
    }

    /**
     *  Method to inflate the view
     */
    @NonNull
    public static CreateNewAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // returned view to a hierarchy; parent may be null.
        View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_create_new_account, parent, false);
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            // Both separators are required views: a null lookup breaks out and the method throws,
            // although neither is passed to the constructor.
            id = ViewIds.auth_view_separator_one;
            View authViewSeparatorOne = ViewBindings.findChildViewById(rootView, id);
            if (authViewSeparatorOne == null) {
                break missingId;
            }
            id = ViewIds.auth_view_separator_two;
            View authViewSeparatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (authViewSeparatorTwo == null) {
                break missingId;
            }
            id = ViewIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The root is cast only after the first three lookups, so a missing separator or
            // container is reported before a root of the wrong type would raise a
            // ClassCastException.
            DbxToolbarLayout root = (DbxToolbarLayout) rootView;
            id = ViewIds.google_signin;
            // Each lookup is typed by its assignment target, so a view with the right id but a
            // different class fails with ClassCastException rather than the missing-view message.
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
            id = ViewIds.new_account_marketing_divider;
            View marketingDivider = ViewBindings.findChildViewById(rootView, id);
            if (marketingDivider == null) {
                break missingId;
            }
            id = ViewIds.new_account_password;
            // The password field is typed as the strength-checking input layout, not a plain
            // TextInputLayout, so the layout must use that class under this id.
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
            id = ViewIds.new_account_submit_container;
            FrameLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitContainer == null) {
                break missingId;
            }
            id = ViewIds.new_account_tos_body;
            TextView tosBody = ViewBindings.findChildViewById(rootView, id);
            if (tosBody == null) {
                break missingId;
            }
            id = ViewIds.new_account_tos_checkbox;
            CheckBox tosCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tosCheckbox == null) {
                break missingId;
            }
            id = ViewIds.new_account_tos_row;
            LinearLayout tosRow = ViewBindings.findChildViewById(rootView, id);
            if (tosRow == null) {
                break missingId;
            }
            id = ViewIds.sign_in;
            Button signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }
            // The email and password edit fields are checked in the same way and must be present
            // for inflation to succeed.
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
            // root goes in twice, filling both the private root and the public toolbar field, so
            // callers can use either name for the same view.
            return new CreateNewAccountBinding(root, container,
                    root, googleSignIn, email, firstName, lastName, marketingCheckbox, marketingDivider, password, scrollView, submit, submitContainer, tosBody, tosCheckbox, tosRow, signIn);
        }
        // Example: if new_account_password is absent from the layout, id was set to that id just
        // before the null check, and the message ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, so the failure shows at
        // inflation and not later at a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Return the root view
     */
    @NonNull
    public final DbxToolbarLayout getRoot() {
        // Returns the same instance as toolbar.
        return rootLayout;
    }
}
