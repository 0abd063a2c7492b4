/*
 * Dialog button handler for the review-and-send fragment. Its click only checks the fragment and
 * the dialog for null and takes no further action, whichever button was pressed.
 */
package com.dropbox.hellosign.templates.impl.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class ReviewAndSendDialogListener implements DialogInterface.OnClickListener {
  public final ReviewAndSendSignatureFragment reviewAndSendSignatureFragment;

  public ReviewAndSendDialogListener(
      ReviewAndSendSignatureFragment reviewAndSendSignatureFragment) {
    this.reviewAndSendSignatureFragment = reviewAndSendSignatureFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ReviewAndSendSignatureFragment fragment = this.reviewAndSendSignatureFragment;
    // A null fragment or dialog makes these checks throw NullPointerException. Otherwise the click
    // returns with no effect.
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
  }
}
