/*
 * Binds a two-factor code entry layout whose root is the toolbar to typed fields for the code
 * input, its text, and three buttons. inflate casts the root, then looks up seven children in
 * order and throws for the first one missing. Six of them are passed to the private constructor.
 * The caller must attach the returned root to a parent.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TwoFactorFragmentBinding implements ViewBinding {
  private final DbxToolbarLayout rootView;

  public final Button additionalHelpButton;

  public final TextInputEditText codeEditText;

  public final TextInputLayout codeInputLayout;

  public final TextView codeTextView;

  public final Button didntReceiveButton;

  public final Button submitButton;

  public final DbxToolbarLayout toolbar;

  /**
   * Three parameters are Buttons and the two toolbar parameters share a type, so swapping
   * arguments in the call from inflate compiles but misbinds views.
   */
  private TwoFactorFragmentBinding(DbxToolbarLayout rootView,
      DbxToolbarLayout toolbar, Button additionalHelpButton,
      Button didntReceiveButton, TextInputEditText codeEditText,
      TextInputLayout codeInputLayout, Button submitButton,
      TextView codeTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.additionalHelpButton = additionalHelpButton;
    this.didntReceiveButton = didntReceiveButton;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.submitButton = submitButton;
    this.codeTextView = codeTextView;
  }

  // Returns the root view of this binding.
  @Override
  public DbxToolbarLayout getRoot() {
    return rootView;
  }

  public static TwoFactorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false; parent only supplies layout parameters and the root stays detached.
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_two_factor_fragment, parent, false);
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks to the throw below with id still set. For example, if
    // both help buttons and the edit text are found but the input layout is missing, the message
    // names enterTwoFactorCodeInput and the last three views are not checked.
    missingId: {
      DbxToolbarLayout toolbar = (DbxToolbarLayout) rootView;

      id = ViewIds.enterTwoFactorCodeAdditionalHelp;
      Button additionalHelpButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (additionalHelpButton == null) {
        break missingId;
      }

      id = ViewIds.enterTwoFactorCodeDidntReceive;
      Button didntReceiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (didntReceiveButton == null) {
        break missingId;
      }

      id = ViewIds.enterTwoFactorCodeEditText;
      // The edit text and its input layout are looked up separately and each is required, so both
      // stay directly reachable from the binding.
      TextInputEditText codeEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = ViewIds.enterTwoFactorCodeInput;
      TextInputLayout codeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = ViewIds.enterTwoFactorCodeSubmitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.enterTwoFactorCodeText;
      TextView codeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = ViewIds.twoFactorSuccess;
      // Required to exist, though the binding keeps no field for it.
      TextView twoFactorSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSuccess == null) {
        break missingId;
      }

      return new TwoFactorFragmentBinding((DbxToolbarLayout) rootView, toolbar,
          additionalHelpButton, didntReceiveButton, codeEditText, codeInputLayout, submitButton,
          codeTextView);
    }
    // The message names the first failed ID; getResourceName runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
