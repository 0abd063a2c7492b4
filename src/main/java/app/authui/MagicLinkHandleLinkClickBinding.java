/*
 * Inflates a layout and wraps its LinearLayout root without any child lookups, so the binding
 * exposes only getRoot.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;

public final class MagicLinkHandleLinkClickBinding implements ViewBinding {
  private final LinearLayout rootView;

  private MagicLinkHandleLinkClickBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  // Returns the root view of this binding.
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MagicLinkHandleLinkClickBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_magic_link_handle_link_click, parent, false);
    // Throws with the message rootView if inflation yields null; a root of another type instead
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MagicLinkHandleLinkClickBinding((LinearLayout) rootView);
  }
}
