/*
 * Dialog button handler that finishes the whole activity hosting the embedded-sign fragment,
 * whichever button fired it.
 */
package com.dropbox.hellosign.signature.impl.view;

import xe.l_2;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class EmbeddedSignDismissListener implements DialogInterface.OnClickListener {
  public final EmbeddedSignFragment embeddedSignFragment;

  public EmbeddedSignDismissListener(EmbeddedSignFragment embeddedSignFragment) {
    this.embeddedSignFragment = embeddedSignFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Ee.k_2<Object>[] delegatedProperties = EmbeddedSignFragment.delegatedProperties;
    Fragment fragment = this.embeddedSignFragment;
    l_2.f("this$0", fragment);
    l_2.f("<anonymous parameter 0>", dialog);
    // requireActivity throws IllegalStateException when the fragment is detached, so finish only
    // runs while the fragment still has an activity.
    fragment.requireActivity().finish();
  }
}
