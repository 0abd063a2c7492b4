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
    // The which argument is dropped; the request is deleted, then the dialog is closed. The view
    // model is internal to the module, so Java reads it under its mangled getter.
    this.fragment.getViewModel$hellosign_android().deleteSignature();
    it.dismiss();
  }
}
