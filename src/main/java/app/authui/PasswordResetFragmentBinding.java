/*
 * Binds a layout whose root is the toolbar to typed fields for an email input layout, error,
 * lead-in and tail text, and a submit button. inflate casts the root, then looks up six children
 * in order and throws for the first one missing. Five of those children are kept as fields. The
 * caller must attach the returned root to a parent itself.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.dropbox.common.android.ui.widgets.edittext.email.EmailTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PasswordResetFragmentBinding implements ViewBinding {
  private final DbxToolbarLayout rootView;

  public final TextView errorTextView;

  public final TextInputLayout emailInputLayout;

  public final TextView leadInTextView;

  public final Button submitButton;

  public final DbxToolbarLayout toolbar;

  public final TextView tailTextView;

  /**
   * Three parameters are TextViews and two are DbxToolbarLayout, so swapping them in the call from
   * inflate compiles but binds the wrong views.
   */
  private PasswordResetFragmentBinding(DbxToolbarLayout rootView,
      DbxToolbarLayout toolbar, TextInputLayout emailInputLayout,
      TextView errorTextView, TextView leadInTextView,
      Button submitButton, TextView tailTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailInputLayout = emailInputLayout;
    this.errorTextView = errorTextView;
    this.leadInTextView = leadInTextView;
    this.submitButton = submitButton;
    this.tailTextView = tailTextView;
  }

  // Returns the root view of this binding.
  @Override
  public DbxToolbarLayout getRoot() {
    return rootView;
  }

  public static PasswordResetFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false; parent only supplies layout parameters.
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_password_reset_fragment, parent, false);
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Here the root is cast before any lookup, so a wrong root type fails with
      // ClassCastException before any missing child could be reported.
      DbxToolbarLayout toolbar = (DbxToolbarLayout) rootView;

      id = ViewIds.email_text_view;
      // Required though not stored; callers reach the email input only through emailInputLayout.
      EmailTextView emailTextView = (EmailTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = ViewIds.reset_password_email_text_input;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The error text view is required like the rest, so a layout hiding it must still declare
      // it.
      id = ViewIds.reset_password_error_text_view;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = ViewIds.reset_password_lead_in_text_view;
      TextView leadInTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leadInTextView == null) {
        break missingId;
      }

      id = ViewIds.reset_password_submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Cast to TextView, so a TextView subclass in the layout binds here, while a view of any
      // other class throws ClassCastException.
      id = ViewIds.reset_password_tail_text_input;
      TextView tailTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tailTextView == null) {
        break missingId;
      }

      return new PasswordResetFragmentBinding((DbxToolbarLayout) rootView, toolbar,
          emailInputLayout, errorTextView, leadInTextView, submitButton, tailTextView);
    }
    // The message names the first failed ID; for example, if only the submit button is missing, it
    // names reset_password_submit_button and the tail view was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
