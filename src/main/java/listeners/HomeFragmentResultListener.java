/*
 * Listens for fragment results. When the bundle holds signature_request_arg, it replaces any
 * snackbars on screen with one reporting the signature request as deleted. Bundles without that
 * key are ignored, and requestKey is never checked.
 */
package listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.dropbox.hellosign.home.impl.view.HomeFragment;
import com.google.android.material.snackbar.Snackbar;
import res.R;
import ui.snackbar.SnackbarUtils;

public final class HomeFragmentResultListener implements FragmentResultListener {
  public final HomeFragment fragment;

  public final HomeFragment lifecycleOwner;

  public HomeFragmentResultListener(HomeFragment fragment, HomeFragment lifecycleOwner) {
    this.fragment = fragment;
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  public final void onFragmentResult(String requestKey, Bundle it) {
    // The check calls a method on the bundle, so a null bundle throws here.
    if (it.containsKey("signature_request_arg")) {
      // Clearing first leaves only the deletion snackbar attached.
      this.fragment.clearSnackbars();
      // The snackbar is built against lifecycleOwner, while fragment receives it. Callers may pass
      // the same fragment for both.
      Snackbar snackbar = SnackbarUtils.makeResource(this.lifecycleOwner, R.string.signature_request_deleted_label);
      this.fragment.attachSnackbar(snackbar);
    }

  }
}
