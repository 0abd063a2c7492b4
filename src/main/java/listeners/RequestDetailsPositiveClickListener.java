package listeners;

import android.content.DialogInterface;

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class RequestDetailsPositiveClickListener implements DialogInterface.OnClickListener {
  public final RequestDetailsFragment fragment;

  public RequestDetailsPositiveClickListener(RequestDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface it, int which) {
    // The which argument is dropped; the dialog itself is passed on so the fragment can act on it.
    RequestDetailsFragment.onPositiveClicked(this.fragment, it);
  }
}
