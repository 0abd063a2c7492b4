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
    // The button index in which is not used. Like the pending request's delete button, the declined
    // request's dialog deletes the request, then closes. The view model is internal to the module,
    // so Java reads it under its mangled getter.
    this.fragment.getViewModel$hellosign_android().deleteSignature();
    it.dismiss();
  }
}
