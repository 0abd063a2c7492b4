/*
 * Binds a layout whose root is the toolbar and which contains one panel view, wrapped in its own
 * LoginPanelBinding. inflate finds the panel and then delegates to LoginPanelBinding.bind, which
 * checks the panel's children. A missing panel throws here, and a missing panel child throws from
 * bind with that child's ID.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginFragmentBinding implements ViewBinding {
  private final DbxToolbarLayout rootView;

  public final LoginPanelBinding loginPanel;

  public final DbxToolbarLayout toolbar;

  private LoginFragmentBinding(DbxToolbarLayout rootView,
      DbxToolbarLayout toolbar, LoginPanelBinding loginPanel) {
    this.rootView = rootView;
    this.loginPanel = loginPanel;
    this.toolbar = toolbar;
  }

  // Returns the root view of this binding.
  @Override
  public DbxToolbarLayout getRoot() {
    return rootView;
  }

  public static LoginFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the caller must attach getRoot to parent itself.
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_login_fragment, parent, false);
    // The lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      DbxToolbarLayout toolbar = (DbxToolbarLayout) rootView;

      id = ViewIds.loginPanel;
      // Only the panel container is looked up here; the child lookups run inside bind, scoped to
      // this view's subtree.
      View loginPanel = ViewBindings.findChildViewById(rootView, id);
      if (loginPanel == null) {
        break missingId;
      }
      LoginPanelBinding binding_loginPanel = LoginPanelBinding.bind(loginPanel);

      return new LoginFragmentBinding((DbxToolbarLayout) rootView, toolbar,
          binding_loginPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
