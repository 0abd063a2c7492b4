/*
 * Click listener that hands the click to the fragment's static onShareEducationClicked handler,
 * ignoring the clicked view.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.HomeFragment;

public final class HomeFragmentFirstClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public HomeFragmentFirstClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    HomeFragment.onShareEducationClicked(this.fragment);
  }
}
