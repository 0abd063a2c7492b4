/*
 * Forwards a click on its view to SelfSignSuccessFragment.firstClick with no arguments, keeping
 * the fragment referenced for as long as the listener lives.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.SelfSignSuccessFragment;

public final class SelfSignSuccessFirstClickListener implements View.OnClickListener {
    public final SelfSignSuccessFragment fragment;

    public SelfSignSuccessFirstClickListener(SelfSignSuccessFragment selfSignSuccessFragment) {
        this.fragment = selfSignSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.firstClick();
    }
}
