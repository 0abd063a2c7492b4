/*
 * On click, creates a TakeDocPhotoBinder for the held fragment and passes it to the fragment's
 * requireBinding.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.TakeDocPhotoFragment;

public final class TakeDocPhotoNavigateClickListener implements View.OnClickListener {
    public final TakeDocPhotoFragment fragment;

    public TakeDocPhotoNavigateClickListener(TakeDocPhotoFragment takeDocPhotoFragment) {
        this.fragment = takeDocPhotoFragment;
    }

    @Override
    public final void onClick(View view) {
        // reading the static field makes sure the fragment class is initialized
        int initFlag = TakeDocPhotoFragment.INIT_FLAG;
        TakeDocPhotoFragment fragment = this.fragment;
        // A new binder is created on every click; nothing is kept between clicks.
        fragment.requireBinding(new TakeDocPhotoBinder(fragment));
    }
}
