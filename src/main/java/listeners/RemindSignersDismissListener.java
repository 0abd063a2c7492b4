package listeners;

import android.content.DialogInterface;

import com.dropbox.hellosign.home.impl.view.RemindSignersFragment;

/**
 * Dismiss listener of a dialog shown by the {@link RemindSignersFragment}.
 */
public final class RemindSignersDismissListener implements DialogInterface.OnDismissListener {
  public final RemindSignersFragment fragment;

  public RemindSignersDismissListener(RemindSignersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    // Reading the companion has no effect; the dialog fragment itself is closed.
    RemindSignersFragment.Companion companion = RemindSignersFragment.Companion;
    this.fragment.dismiss();
  }
}
