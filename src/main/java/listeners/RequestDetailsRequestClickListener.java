/*
 * Click listener that passes the request id captured at construction to the fragment's
 * onSigningUrlOpened. The clicked view is ignored.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class RequestDetailsRequestClickListener implements View.OnClickListener {
  public final RequestDetailsFragment fragment;

  public final String requestId;

  public RequestDetailsRequestClickListener(RequestDetailsFragment fragment, String requestId) {
    this.fragment = fragment;
    this.requestId = requestId;
  }

  @Override
  public final void onClick(View it) {
    this.fragment.onSigningUrlOpened(this.requestId);
  }
}
