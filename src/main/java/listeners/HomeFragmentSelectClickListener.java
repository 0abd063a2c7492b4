/*
 * On click, reports the account-info icon click to the view model, then posts a NavigateHomeEvent
 * as its event.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.HomeFragment;
import app.requestdetails.RequestListEvent;

public final class HomeFragmentSelectClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public HomeFragmentSelectClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    this.fragment.getViewModel().onAccountInfoIconClicked();
    // The click is reported before the navigation event is set, so it is recorded ahead of any
    // navigation.
    this.fragment.getViewModel().setEvent(RequestListEvent.NavigateHomeEvent.INSTANCE);
  }
}
