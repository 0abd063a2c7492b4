/*
 * Click listener that hands the click to the fragment's static onScanDocumentClicked handler,
 * ignoring the clicked view.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.HomeFragment;

public final class HomeFragmentFifthClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public HomeFragmentFifthClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    HomeFragment.onScanDocumentClicked(this.fragment);
  }
}
