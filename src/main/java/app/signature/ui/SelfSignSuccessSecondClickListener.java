/*
 * Forwards a click on its view to SelfSignSuccessFragment.secondClick with no arguments, keeping
 * the fragment referenced for as long as the listener lives.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.SelfSignSuccessFragment;

public final class SelfSignSuccessSecondClickListener implements View.OnClickListener {
    public final SelfSignSuccessFragment fragment;

    public SelfSignSuccessSecondClickListener(SelfSignSuccessFragment selfSignSuccessFragment) {
        this.fragment = selfSignSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.secondClick();
    }
}
