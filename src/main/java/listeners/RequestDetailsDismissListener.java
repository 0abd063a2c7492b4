package listeners;

import android.content.DialogInterface;

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

/**
 * enabled is fixed at construction and is handed to the fragment on every dismissal of the dialog.
 */
public final class RequestDetailsDismissListener implements DialogInterface.OnDismissListener {
  public final boolean enabled;

  public final RequestDetailsFragment fragment;

  public RequestDetailsDismissListener(RequestDetailsFragment fragment, boolean enabled) {
    this.enabled = enabled;
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    RequestDetailsFragment.onDismissed(this.enabled, this.fragment);
  }
}
