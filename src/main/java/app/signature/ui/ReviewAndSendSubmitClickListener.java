/*
 * Starts creating the signature request when the submit view is clicked, handing startCreation a
 * copy obtained from the same fragment's view model; the clicked view is not used.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.ReviewAndSendSignatureFragment;

public final class ReviewAndSendSubmitClickListener implements View.OnClickListener {
    public final ReviewAndSendSignatureFragment fragment;

    public ReviewAndSendSubmitClickListener(ReviewAndSendSignatureFragment reviewAndSendSignatureFragment) {
        this.fragment = reviewAndSendSignatureFragment;
    }

    @Override
    public final void onClick(View view) {
        ReviewAndSendSignatureFragment fragment = this.fragment;
        fragment.getViewModel().startCreation(fragment.getViewModel().copy());
    }
}
