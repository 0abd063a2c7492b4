/*
 * On click, reports a help click to the view model, then opens the fragment's action sheet.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.HomeFragment;

public final class HomeFragmentAddClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public HomeFragmentAddClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // The view model is told first, so the event is recorded even if showing the sheet fails.
    this.fragment.getViewModel().onHelpClicked();
    HomeFragment.showActionSheet(this.fragment);
  }
}
