/*
 * Binds the sign-in choice screen. inflate checks ten required children in a fixed order plus one
 * optional illustration. The binding exposes eight of the required children, the five buttons, the
 * spinner, the scroll view and the version label, together with the root. The first missing
 * required child stops inflation with a NullPointerException that names it.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.android.ui.widgets.LottieIllustration;
import com.dropbox.common.dig.DigSpinner;

public final class LoginSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button signInWithAppleButton;

  @NonNull
  public final Button signInWithDropboxButton;

  @NonNull
  public final Button signInWithEmailButton;

  @NonNull
  public final Button signInWithGoogleButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final DigSpinner spinner;

  /**
   * Bound from the id auth_screen rather than from an id that matches the field name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView versionNumberLabel;

  /**
   * The constructor takes scrollView second, ahead of the buttons, whereas the fields declare it
   * after spinner; the argument list at the call must follow this order.
   */
  private LoginSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull Button signInWithAppleButton,
      @NonNull Button signInWithDropboxButton, @NonNull Button signInWithEmailButton,
      @NonNull Button signInWithGoogleButton, @NonNull Button signUpButton,
      @NonNull DigSpinner spinner, @NonNull TextView versionNumberLabel) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.signInWithAppleButton = signInWithAppleButton;
    this.signInWithDropboxButton = signInWithDropboxButton;
    this.signInWithEmailButton = signInWithEmailButton;
    this.signInWithGoogleButton = signInWithGoogleButton;
    this.signUpButton = signUpButton;
    this.spinner = spinner;
    this.versionNumberLabel = versionNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.login_selection_fragment_view, parent, false);
    int id;
    missingId: {
      // The scroll view is checked first, so a layout missing several children reports auth_screen
      // before any button.
      id = ResourceIds.auth_screen;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // buttons_view and new_to_hs_label must exist for inflation to succeed, though no field
      // keeps them.
      id = ResourceIds.buttons_view;
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = ResourceIds.new_to_hs_label;
      TextView newToHsLabel = ViewBindings.findChildViewById(rootView, id);
      if (newToHsLabel == null) {
        break missingId;
      }

      // The five buttons are checked from sign_in_with_apple_button through sign_up_button in
      // source order; the first one that comes back null is the one named in the error.
      id = ResourceIds.sign_in_with_apple_button;
      Button signInWithAppleButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithAppleButton == null) {
        break missingId;
      }

      id = ResourceIds.sign_in_with_dropbox_button;
      Button signInWithDropboxButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithDropboxButton == null) {
        break missingId;
      }

      id = ResourceIds.sign_in_with_email_button;
      Button signInWithEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithEmailButton == null) {
        break missingId;
      }

      id = ResourceIds.sign_in_with_google_button;
      Button signInWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogleButton == null) {
        break missingId;
      }

      id = ResourceIds.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Not required; a missing view is allowed
      LottieIllustration signatureDigitalIllustration = ViewBindings.findChildViewById(
          rootView, ResourceIds.signature_digital_illustration);

      // The optional illustration lookup above leaves id unchanged, so from here id again tracks a
      // required view.
      id = ResourceIds.spinner;
      DigSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // version_number_label is the last required check; reaching the return means all ten
      // required children were found.
      id = ResourceIds.version_number_label;
      TextView versionNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionNumberLabel == null) {
        break missingId;
      }

      // If the layout root were, for example, a FrameLayout, every lookup could succeed and this
      // line would still throw ClassCastException.
      return new LoginSelectionFragmentBinding((ConstraintLayout) rootView, scrollView,
          signInWithAppleButton, signInWithDropboxButton, signInWithEmailButton,
          signInWithGoogleButton, signUpButton, spinner, versionNumberLabel);
    }
    // Only the break path reaches here, so id holds the id of the required view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
