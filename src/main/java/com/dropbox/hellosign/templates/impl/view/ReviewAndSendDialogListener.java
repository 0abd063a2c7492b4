package com.dropbox.hellosign.templates.impl.view;

import xe.l_2;

import android.content.DialogInterface;

/**
 * Dialog button listener bound to the one ReviewAndSendSignatureFragment passed at construction.
 * The which argument is never read.
 */
public final class ReviewAndSendDialogListener implements DialogInterface.OnClickListener {
  public final ReviewAndSendSignatureFragment reviewAndSendSignatureFragment;

  public ReviewAndSendDialogListener(
      ReviewAndSendSignatureFragment reviewAndSendSignatureFragment) {
    this.reviewAndSendSignatureFragment = reviewAndSendSignatureFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Ee.k_2<Object>[] delegatedProperties = ReviewAndSendSignatureFragment.viewModelProperties;
    ReviewAndSendSignatureFragment fragment = this.reviewAndSendSignatureFragment;
    l_2.f("this$0", fragment);
    l_2.f("<anonymous parameter 0>", dialog);
  }
}
