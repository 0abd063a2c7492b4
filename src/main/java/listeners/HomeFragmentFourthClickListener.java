/*
 * Click listener that hands the click to the fragment's static onTakePhotoClicked handler,
 * ignoring the clicked view.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.HomeFragment;

public final class HomeFragmentFourthClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public HomeFragmentFourthClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    HomeFragment.onTakePhotoClicked(this.fragment);
  }
}
