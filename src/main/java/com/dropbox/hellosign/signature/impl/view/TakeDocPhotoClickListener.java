/*
 * View click handler that passes the photo fragment's requireBinding a ShowTakePhotoStateAction.
 */
package com.dropbox.hellosign.signature.impl.view;

import android.view.View;

public final class TakeDocPhotoClickListener implements View.OnClickListener {
  public final TakeDocPhotoFragment takeDocPhotoFragment;

  public TakeDocPhotoClickListener(TakeDocPhotoFragment takeDocPhotoFragment) {
    this.takeDocPhotoFragment = takeDocPhotoFragment;
  }

  @Override
  public final void onClick(View view) {
    TakeDocPhotoFragment fragment = this.takeDocPhotoFragment;
    int stability = TakeDocPhotoFragment.stability;
    // The action is built around the same fragment it is handed to, so both act on one instance.
    fragment.requireBinding(new ShowTakePhotoStateAction(fragment));
  }
}
