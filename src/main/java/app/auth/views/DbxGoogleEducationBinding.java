/*
 * Binds the education screen layout and exposes only its continue button, yet inflation demands
 * four children: the button, the logo image and the two welcome text views. If any of them is
 * absent, inflate ends with a NullPointerException that names the first one missing.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DbxGoogleEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueWithGoogleButton;

  private DbxGoogleEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueWithGoogleButton) {
    this.rootView = rootView;
    this.continueWithGoogleButton = continueWithGoogleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DbxGoogleEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.fragment_dbx_google_education, parent, false);
    int id;
    // The labelled block lets all four checks share one error exit, and a break leaves id set to
    // the view that failed.
    missingId: {
      id = ResourceIds.button_continue_with_google;
      Button continueWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogleButton == null) {
        break missingId;
      }

      // hs_logo, welcome_subtitle and welcome_title are checked and then dropped. Removing them
      // from the layout still breaks inflation, even though the binding gives callers no way to
      // reach them.
      id = ResourceIds.hs_logo;
      ImageView ivHsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHsLogo == null) {
        break missingId;
      }

      id = ResourceIds.welcome_subtitle;
      TextView tvWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      return new DbxGoogleEducationBinding((ConstraintLayout) rootView, continueWithGoogleButton);
    }
    // Reached only through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
