/*
 * Opens the self-sign success screen's action sheet by calling
 * SelfSignSuccessFragment.showActionSheet when its view is clicked; the clicked view is not passed
 * on.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.SelfSignSuccessFragment;

public final class SelfSignSuccessThirdClickListener implements View.OnClickListener {
    public final SelfSignSuccessFragment fragment;

    public SelfSignSuccessThirdClickListener(SelfSignSuccessFragment selfSignSuccessFragment) {
        this.fragment = selfSignSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showActionSheet();
    }
}
