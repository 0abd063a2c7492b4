package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.SelfSignSuccessFragment;

/**
 * Records the finish click and then closes the screen.
 */
public final class SelfSignSuccessFinishClickListener implements View.OnClickListener {
    public final SelfSignSuccessFragment fragment;

    public SelfSignSuccessFinishClickListener(SelfSignSuccessFragment selfSignSuccessFragment) {
        this.fragment = selfSignSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        SelfSignSuccessFragment fragment = this.fragment;
        // The view model is told first, while the fragment is still showing, then the screen closes.
        fragment.onDoneClicked();
    }
}
