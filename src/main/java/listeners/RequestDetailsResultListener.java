/*
 * Activity result callback that runs a new RequestDetailsRefreshAction for the fragment on every
 * result.
 */
package listeners;

import androidx.activity.result.ActivityResultCallback;

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;
import com.dropbox.hellosign.home.impl.view.RequestDetailsRefreshAction;

public final class RequestDetailsResultListener implements ActivityResultCallback {
  public final RequestDetailsFragment fragment;

  public RequestDetailsResultListener(RequestDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object result) {
    // The result value is never examined, so every result, whatever it holds, triggers the same
    // refresh.
    new RequestDetailsRefreshAction(this.fragment).invoke();
  }
}
