package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dropbox.hellosign.home.impl.view.HomeFragment;

/**
 * Swipe-refresh listener: a pull reloads the home data.
 */
public final class HomeFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final HomeFragment fragment;

  public HomeFragmentRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    // Reloads the request list and the account usage shown in the banner.
    this.fragment.getViewModel().refreshAccountInfo();
  }
}
