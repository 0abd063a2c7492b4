package listeners;

import android.content.DialogInterface;

import com.dropbox.hellosign.home.impl.view.RemindSignersFragment;

/**
 * Dismiss listener that hands the dismissal over to the {@link RemindSignersFragment}.
 */
public final class RemindSignersFinishListener implements DialogInterface.OnDismissListener {
  public final RemindSignersFragment fragment;

  public RemindSignersFinishListener(RemindSignersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    // Every dismissal, including a cancel or a back press, triggers remindSigners on the fragment.
    this.fragment.remindSigners();
  }
}
