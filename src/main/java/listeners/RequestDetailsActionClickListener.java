/*
 * Click listener that hands the click to the fragment's static onActionClicked handler, ignoring
 * the clicked view.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class RequestDetailsActionClickListener implements View.OnClickListener {
  public final RequestDetailsFragment fragment;

  public RequestDetailsActionClickListener(RequestDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    RequestDetailsFragment.onActionClicked(this.fragment);
  }
}
