/*
 * Binds the error screen layout. inflate creates the layout under an optional parent without
 * attaching it, requires the button and both labels, and exposes them with the root so a caller
 * can set text and click handling.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.android.ui.widgets.LottieIllustration;

public final class AuthErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final TextView titleLabel;

  private AuthErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull TextView detailsLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailsLabel = detailsLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout parameters, and
    // the root must be added to a hierarchy elsewhere.
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_error_fragment_view, parent, false);
    int id;
    // The checks run in the order action, details, title. If both details and title were missing,
    // only details_label would be named, because the first break ends the checks.
    missingId: {
      id = ResourceIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = ResourceIds.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Not required; a missing view is allowed
      LottieIllustration lottieIllustration = ViewBindings.findChildViewById(
          rootView, ResourceIds.traffic_road_blocked_illustration);

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new AuthErrorFragmentBinding((ConstraintLayout) rootView, actionButton, detailsLabel,
          titleLabel);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
