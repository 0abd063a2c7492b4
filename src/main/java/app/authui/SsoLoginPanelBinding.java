/*
 * Binds an already inflated panel view, so a containing screen's binding can nest it. bind looks
 * up three children in order and throws for the first one absent. Two become public fields, next
 * to the ConstraintLayout root; the third must be present but is not kept.
 */
package app.authui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SsoLoginPanelBinding implements ViewBinding {
  public final TextInputLayout emailInputLayout;

  public final Button submitButton;

  private final ConstraintLayout rootView;

  private SsoLoginPanelBinding(ConstraintLayout rootView, TextInputLayout emailInputLayout,
      Button submitButton) {
    this.rootView = rootView;
    this.emailInputLayout = emailInputLayout;
    this.submitButton = submitButton;
  }

  /**
   * rootView is the panel itself; lookups search its children, so the panel's own ID is not
   * checked. Returns a complete binding or throws.
   */
  public static SsoLoginPanelBinding bind(View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks to the throw below with id naming the view just
    // searched. If the email input is found but the submit button is missing, the message names
    // ssoLoginSubmit.
    missingId: {
      id = ViewIds.ssoLoginEmail;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = ViewIds.ssoLoginSubmit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.ssoText;
      // Required to exist, though the binding keeps no reference to it.
      TextView ssoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssoText == null) {
        break missingId;
      }

      // Cast after all lookups, so a missing child is reported before a wrong root type; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new SsoLoginPanelBinding(rootView_, emailInputLayout, submitButton);
    }
    // Builds the message from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
