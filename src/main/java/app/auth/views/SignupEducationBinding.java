/*
 * Binds the sign-up education layout, requiring its sign-up button and exposing it with the root.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SignupEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button signUpButton;

  private SignupEducationBinding(@NonNull ConstraintLayout rootView, @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.fragment_signup_education, parent, false);
    // With only one required view there is no labelled block, so the check throws inline instead
    // of breaking to a shared exit.
    int id;

    id = ResourceIds.button_sign_up;
    Button signUpButton = ViewBindings.findChildViewById(rootView, id);
    if (signUpButton == null) {
      // For example, if button_sign_up is absent, the message is the prefix followed by that id's
      // full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new SignupEducationBinding((ConstraintLayout) rootView, signUpButton);
  }
}
