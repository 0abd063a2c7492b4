/*
 * Binds the account-check screen. inflate requires the scroll view and the spinner, tolerates a
 * missing illustration, and returns a binding that exposes only the root and the scroll view.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.android.ui.widgets.LottieIllustration;
import com.dropbox.common.dig.DigSpinner;

public final class DropboxAuthCheckingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view whose id is checking_for_hellosign_account_view, not from an id named
   * scrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  private DropboxAuthCheckingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropboxAuthCheckingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.dropbox_auth_checking_fragment_view, parent, false);
    int id;
    missingId: {
      // The optional illustration lookup sits between the required checks and never sets id, so a
      // later failure still reports the right resource.
      id = ResourceIds.checking_for_hellosign_account_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Not required; a missing view is allowed
      LottieIllustration lookMagnifyingGlassIllustration = ViewBindings.findChildViewById(
          rootView, ResourceIds.look_magnifying_glass_illustration);

      // The spinner must be present for inflation to succeed, but it is not stored, so callers
      // cannot reach it through this binding.
      id = ResourceIds.spinner;
      DigSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new DropboxAuthCheckingFragmentBinding((ConstraintLayout) rootView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
