/*
 * Binds an already inflated panel view instead of inflating one, so a containing screen's binding
 * can nest it. bind looks up thirteen children in a fixed order and throws for the first one
 * absent. Ten of them become public fields, next to the ConstraintLayout root. The other three
 * must still be present even though no field holds them.
 */
package app.authui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.buttons.DbxAppleSignInButton;
import com.dropbox.common.android.ui.widgets.buttons.DbxGoogleSignInButton;
import com.dropbox.common.android.ui.widgets.edittext.email.EmailTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginPanelBinding implements ViewBinding {
  public final DbxAppleSignInButton appleSignInButton;

  public final Button createAccountButton;

  public final EmailTextView emailTextView;

  public final DbxGoogleSignInButton googleSignInButton;

  public final TextInputEditText passwordEditText;

  public final TextInputLayout passwordInputLayout;

  public final Button loginSubmitButton;

  public final Button resetSsoUsernameButton;

  public final TextView ssoMessageText;

  public final Button troubleLoggingInButton;

  /**
   * The view passed to bind, cast to ConstraintLayout after all children were found.
   */
  private final ConstraintLayout rootView;

  /**
   * Several parameters share a type (five Buttons, two TextViews counting the email view's type
   * aside), so positional mistakes compile silently; bind is the only caller, since the
   * constructor is private.
   */
  private LoginPanelBinding(ConstraintLayout rootView, DbxAppleSignInButton appleSignInButton,
      Button createAccountButton, DbxGoogleSignInButton googleSignInButton,
      EmailTextView emailTextView, TextInputLayout passwordInputLayout,
      TextInputEditText passwordEditText, TextView ssoMessageText,
      Button loginSubmitButton, Button resetSsoUsernameButton,
      Button troubleLoggingInButton) {
    this.rootView = rootView;
    this.appleSignInButton = appleSignInButton;
    this.createAccountButton = createAccountButton;
    this.googleSignInButton = googleSignInButton;
    this.emailTextView = emailTextView;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordEditText = passwordEditText;
    this.ssoMessageText = ssoMessageText;
    this.loginSubmitButton = loginSubmitButton;
    this.resetSsoUsernameButton = resetSsoUsernameButton;
    this.troubleLoggingInButton = troubleLoggingInButton;
  }

  /**
   * rootView is the panel itself; the search starts at its children, so the panel's own ID is
   * never checked. Returns a complete binding or throws.
   */
  public static LoginPanelBinding bind(View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks to the throw below, with id naming the view just
    // searched. For example, if the three sign-in buttons and loginEmail are found but
    // loginEmailSuggestion is missing, the message names loginEmailSuggestion and the remaining
    // eight views are not checked.
    missingId: {
      id = ViewIds.appleSignIn;
      DbxAppleSignInButton appleSignInButton = (DbxAppleSignInButton) ViewBindings.findChildViewById(rootView, id);
      if (appleSignInButton == null) {
        break missingId;
      }

      id = ViewIds.createAccount;
      Button createAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = ViewIds.googleSignIn;
      DbxGoogleSignInButton googleSignInButton = (DbxGoogleSignInButton) ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = ViewIds.loginEmail;
      // Required to exist, though the binding keeps no reference to it; callers reach the email
      // input through emailTextView.
      TextInputLayout loginEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = ViewIds.loginEmailSuggestion;
      TextView loginEmailSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailSuggestion == null) {
        break missingId;
      }

      id = ViewIds.loginEmailTextView;
      EmailTextView emailTextView = (EmailTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = ViewIds.loginPassword;
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = ViewIds.loginPasswordTextView;
      TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = ViewIds.loginSsoMessage;
      TextView ssoMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssoMessageText == null) {
        break missingId;
      }

      id = ViewIds.loginSubmit;
      Button loginSubmitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.password_or_sso_barrier;
      // A ConstraintLayout Barrier; like loginEmail and the suggestion text, it is checked for
      // presence only and gets no field.
      Barrier passwordOrSsoBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (passwordOrSsoBarrier == null) {
        break missingId;
      }

      id = ViewIds.resetSsoUsername;
      Button resetSsoUsernameButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetSsoUsernameButton == null) {
        break missingId;
      }

      id = ViewIds.troubleLoggingIn;
      Button troubleLoggingInButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (troubleLoggingInButton == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a missing child is reported before a wrong root type;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new LoginPanelBinding(rootView_, appleSignInButton, createAccountButton, googleSignInButton,
          emailTextView, passwordInputLayout, passwordEditText, ssoMessageText, loginSubmitButton,
          resetSsoUsernameButton, troubleLoggingInButton);
    }
    // Builds the message from the resource name of the failed ID; getResourceName runs only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
