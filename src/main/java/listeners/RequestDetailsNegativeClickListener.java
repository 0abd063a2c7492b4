package listeners;

import android.content.DialogInterface;

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class RequestDetailsNegativeClickListener implements DialogInterface.OnClickListener {
  public final RequestDetailsFragment fragment;

  public RequestDetailsNegativeClickListener(RequestDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface it, int which) {
    // Only the dialog is forwarded; the button index in which is not used.
    RequestDetailsFragment.onNegativeClicked(this.fragment, it);
  }
}
