/*
 * Finishes the signature-sent screen with its signature result on click, by handing the held
 * fragment to the static helper on SignatureSentFragment.Companion.
 */
package app.signature.ui;

import android.view.View;

import com.dropbox.hellosign.signature.impl.view.SignatureSentFragment;

public final class SignatureSentClickListener implements View.OnClickListener {
    public final SignatureSentFragment fragment;

    public SignatureSentClickListener(SignatureSentFragment signatureSentFragment) {
        this.fragment = signatureSentFragment;
    }

    @Override
    public final void onClick(View view) {
        SignatureSentFragment.Companion.finishWithSignatureResult(this.fragment);
    }
}
