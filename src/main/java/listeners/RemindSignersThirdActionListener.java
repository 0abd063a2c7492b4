/*
 * Click listener that flips the sort order of the remind-signers view model. The clicked view is
 * ignored.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.RemindSignersFragment;

/**
 * OnClickListener that triggers the third action of the {@link RemindSignersFragment}.
 */
public final class RemindSignersThirdActionListener implements View.OnClickListener {
  public final RemindSignersFragment fragment;

  public RemindSignersThirdActionListener(RemindSignersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // The view model is fetched from the fragment on every click rather than held.
    this.fragment.getViewModel().toggleSortOrder();
  }
}
