/*
 * The enabled flag, fixed at construction, picks the dismiss branch. When true, it navigates from
 * the details destination to the home destination. When false, it calls bindDetails on the same
 * fragment. The dialog argument is ignored.
 */
package listeners;

import android.content.DialogInterface;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import app.ids2.ViewIds;

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class RequestDetailsDismissListener implements DialogInterface.OnDismissListener {
  public final boolean enabled;

  public final RequestDetailsFragment fragment;

  public RequestDetailsDismissListener(RequestDetailsFragment fragment, boolean enabled) {
    this.enabled = enabled;
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    // The error dialog's dismissal either returns to home or reloads the details.
    if (this.enabled) {
      // The nav controller is looked up from the fragment on each dismiss. ActionOnlyNavDirections
      // carries only the action id and no arguments.
      NavHostFragment.findNavController(this.fragment).navigate(
          new ActionOnlyNavDirections(ViewIds.action_helloSignRequestDetailsFragment_to_helloSignHomeFragment));
    } else {
      this.fragment.bindDetails();
    }
  }
}
