/*
 * Binds the agreement screen. inflate checks five required children and one optional illustration,
 * then exposes the root, the agree button, the spinner and the details label. The checks run in a
 * fixed order and throw on the first absent child; each view is found once, so later access is a
 * plain field read.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.android.ui.widgets.LottieIllustration;
import com.dropbox.common.dig.DigSpinner;

public final class HellosignAccountCreationAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final DigSpinner spinner;

  /**
   * The parameter order is agreeButton, spinner, detailsLabel, which differs from the field
   * declaration order; call sites must follow this signature.
   */
  private HellosignAccountCreationAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button agreeButton, @NonNull DigSpinner spinner, @NonNull TextView detailsLabel) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.spinner = spinner;
    this.detailsLabel = detailsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HellosignAccountCreationAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_account_creation_agreement_fragment_view, parent, false);
    int id;
    missingId: {
      id = ResourceIds.agree_button;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      // create_account_view and the title label are required for inflation, but no field stores
      // them.
      id = ResourceIds.create_account_view;
      ScrollView createAccountView = ViewBindings.findChildViewById(rootView, id);
      if (createAccountView == null) {
        break missingId;
      }

      // Not required; a missing view is allowed
      LottieIllustration digTrafficLightGreenIllustration = ViewBindings.findChildViewById(
          rootView, ResourceIds.dig_traffic_light_green_illustration);

      id = ResourceIds.spinner;
      DigSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // detailsLabel is bound from you_are_almost_there_details_label, so the field name drops the
      // id's prefix.
      id = ResourceIds.you_are_almost_there_details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = ResourceIds.you_are_almost_there_title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the order of the lookups above.
      return new HellosignAccountCreationAgreementBinding((ConstraintLayout) rootView, agreeButton,
          spinner, detailsLabel);
    }
    // For example, a layout that lacks only spinner breaks out at that check, id equals
    // ResourceIds.spinner, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
