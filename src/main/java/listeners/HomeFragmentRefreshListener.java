package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dropbox.hellosign.home.impl.view.HomeFragment;

/**
 * Swipe-refresh listener with an empty onRefresh body; a pull triggers no work from here.
 */
public final class HomeFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final HomeFragment fragment;

  public HomeFragmentRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
  }
}
