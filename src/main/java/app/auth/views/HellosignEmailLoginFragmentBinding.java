/*
 * Binds the email login screen, requiring a WebView and a spinner and exposing both with the root.
 * If either is missing, inflate throws a NullPointerException that carries its resource name.
 */
package app.auth.views;

import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.dig.DigSpinner;

public final class HellosignEmailLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id authScreen, so the field name and the id differ.
   */
  @NonNull
  public final WebView authWebView;

  @NonNull
  public final DigSpinner spinner;

  private HellosignEmailLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView authWebView, @NonNull DigSpinner spinner) {
    this.rootView = rootView;
    this.authWebView = authWebView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HellosignEmailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_email_login_fragment_view, parent, false);
    int id;
    missingId: {
      // If authScreen is absent, the spinner is never looked up, and the error names authScreen.
      id = ResourceIds.authScreen;
      WebView authScreen = ViewBindings.findChildViewById(rootView, id);
      if (authScreen == null) {
        break missingId;
      }

      id = ResourceIds.spinner;
      DigSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root tag throws ClassCastException.
      return new HellosignEmailLoginFragmentBinding((ConstraintLayout) rootView, authScreen, spinner);
    }
    // id holds whichever lookup broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
