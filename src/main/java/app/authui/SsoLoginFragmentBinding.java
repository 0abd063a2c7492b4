/*
 * Binds a layout whose root is the toolbar and which contains one panel view, wrapped in its own
 * SsoLoginPanelBinding. inflate finds the panel, then SsoLoginPanelBinding.bind checks the panel's
 * children. A missing panel throws here, and a missing panel child throws from bind with its own
 * ID.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SsoLoginFragmentBinding implements ViewBinding {
  private final DbxToolbarLayout rootView;

  public final SsoLoginPanelBinding ssoLoginPanel;

  public final DbxToolbarLayout toolbar;

  private SsoLoginFragmentBinding(DbxToolbarLayout rootView,
      DbxToolbarLayout toolbar, SsoLoginPanelBinding ssoLoginPanel) {
    this.rootView = rootView;
    this.ssoLoginPanel = ssoLoginPanel;
    this.toolbar = toolbar;
  }

  // Returns the root view of this binding.
  @Override
  public DbxToolbarLayout getRoot() {
    return rootView;
  }

  public static SsoLoginFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the caller must attach getRoot to parent.
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_sso_login_fragment, parent, false);
    // The lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      DbxToolbarLayout toolbar = (DbxToolbarLayout) rootView;

      id = ViewIds.ssoLoginPanel;
      // Only the container is looked up here; its children are checked by bind within this view's
      // subtree.
      View ssoLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (ssoLoginPanel == null) {
        break missingId;
      }
      SsoLoginPanelBinding binding_ssoLoginPanel = SsoLoginPanelBinding.bind(ssoLoginPanel);

      return new SsoLoginFragmentBinding((DbxToolbarLayout) rootView, toolbar,
          binding_ssoLoginPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
