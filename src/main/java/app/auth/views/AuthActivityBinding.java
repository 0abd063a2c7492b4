/*
 * Binds the activity layout to typed view references. inflate builds the view tree, checks that
 * each required child is present, and returns a binding whose root and fields callers use instead
 * of repeated view lookups. If a required child is absent, inflation fails with an exception that
 * names the first one missing.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.dig.DigSpinner;

public final class AuthActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DigSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  private AuthActivityBinding(@NonNull ConstraintLayout rootView, @NonNull DigSpinner spinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
    public ConstraintLayout getRoot() { return rootView; }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent to resolve its layout attributes against, and it
    // comes back detached from any hierarchy.
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_activity_view, null, false);
    int id;
        // A failed lookup breaks out of this block while id still holds that child's resource, so
        // the throw below reports the first missing view in check order.
        missingId: {
      id = ResourceIds.activity_spinner;
      DigSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      // nav_host_fragment must exist for inflation to succeed, but no field in the binding keeps
      // it.
      id = ResourceIds.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AuthActivityBinding((ConstraintLayout) rootView, spinner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
