/*
 * Binds a layout whose root is the toolbar to typed fields for a RecaptchaWebView, its progress
 * bar and two buttons. inflate casts the root, then checks four children in order, throwing for
 * the first missing one. It passes all found views to the private constructor. The caller must
 * attach the returned root to a parent.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.dropbox.common.auth.login.recaptcha.RecaptchaWebView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RecaptchaFragmentBinding implements ViewBinding {
  private final DbxToolbarLayout rootView;

  public final Button recaptchaCodeHelpButton;

  public final RecaptchaWebView recaptchaWebView;

  public final Button submitButton;

  public final DbxToolbarLayout toolbar;

  public final ProgressBar webviewProgressBar;

  /**
   * Both Buttons share a type, so swapping the help and submit arguments in the call from inflate
   * would compile.
   */
  private RecaptchaFragmentBinding(DbxToolbarLayout rootView,
      DbxToolbarLayout toolbar, Button recaptchaCodeHelpButton,
      Button submitButton, RecaptchaWebView recaptchaWebView,
      ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recaptchaCodeHelpButton = recaptchaCodeHelpButton;
    this.submitButton = submitButton;
    this.recaptchaWebView = recaptchaWebView;
    this.webviewProgressBar = webviewProgressBar;
  }

  // Returns the root view of this binding.
  @Override
  public DbxToolbarLayout getRoot() {
    return rootView;
  }

  public static RecaptchaFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the root is returned detached.
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_recaptcha_fragment, parent, false);
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks to the throw below with id still set. For example,
    // if both buttons are found but the web view is missing, the message names recaptcha_web_view
    // and the progress bar is never checked.
    missingId: {
      DbxToolbarLayout toolbar = (DbxToolbarLayout) rootView;

      id = ViewIds.recaptcha_code_additional_help;
      Button recaptchaCodeHelpButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (recaptchaCodeHelpButton == null) {
        break missingId;
      }

      id = ViewIds.recaptcha_code_submit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.recaptcha_web_view;
      RecaptchaWebView recaptchaWebView = (RecaptchaWebView) ViewBindings.findChildViewById(rootView, id);
      if (recaptchaWebView == null) {
        break missingId;
      }

      id = ViewIds.webview_progress_bar;
      ProgressBar webviewProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      return new RecaptchaFragmentBinding((DbxToolbarLayout) rootView, toolbar,
          recaptchaCodeHelpButton, submitButton, recaptchaWebView, webviewProgressBar);
    }
    // Resolves the numeric ID to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
