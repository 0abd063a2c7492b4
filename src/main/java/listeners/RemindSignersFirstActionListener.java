/*
 * Click listener that clears the error state of the remind-signers view model. The clicked view is
 * ignored.
 */
package listeners;

import android.view.View;

import com.dropbox.hellosign.home.impl.view.RemindSignersFragment;

/**
 * OnClickListener that triggers the first action of the {@link RemindSignersFragment}.
 */
public final class RemindSignersFirstActionListener implements View.OnClickListener {
  public final RemindSignersFragment fragment;

  public RemindSignersFirstActionListener(RemindSignersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // The view model is fetched from the fragment on every click rather than held.
    this.fragment.getViewModel().dismissError();
  }
}
