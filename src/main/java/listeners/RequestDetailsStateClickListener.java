/*
 * On click, builds the fragment's action sheet for the request captured at construction. The sheet
 * lists every action of the captured action state. The clicked view is ignored, so the sheet
 * depends only on these three values.
 */
package listeners;

import android.view.View;

import app.actions.SignatureRequestAction;
import app.actions.SignatureRequestActionState;
import com.dropbox.hellosign.api.api.model.SignatureRequestModel;
import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

import java.util.List;

public final class RequestDetailsStateClickListener implements View.OnClickListener {
  public final RequestDetailsFragment fragment;

  public final SignatureRequestModel request;

  public final SignatureRequestActionState actionState;

  public RequestDetailsStateClickListener(RequestDetailsFragment fragment,
      SignatureRequestModel request, SignatureRequestActionState actionState) {
    this.fragment = fragment;
    this.request = request;
    this.actionState = actionState;
  }

  @Override
  public final void onClick(View it) {
    // The action list is read from the state object on each click rather than copied at
    // construction.
    List<SignatureRequestAction> actions = this.actionState.getAllActions();
    // The argument order is request, then fragment, then actions.
    RequestDetailsFragment.Companion.buildActionSheet(this.request, this.fragment, actions);
  }
}
