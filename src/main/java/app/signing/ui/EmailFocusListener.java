/*
 * Relays focus changes of an email field to SignerViewHolder.onEmailFocusChanged. It passes the
 * EmailTextView captured at construction rather than the View the framework hands in.
 */
package app.signing.ui;

import android.view.View;

import com.dropbox.common.android.ui.widgets.edittext.email.EmailTextView;

public final class EmailFocusListener implements View.OnFocusChangeListener {

    public final EmailTextView emailTextView;
    public final SignerViewHolder signerViewHolder;

    public EmailFocusListener(
            EmailTextView emailTextView,
            SignerViewHolder signerViewHolder) {
        this.emailTextView = emailTextView;
        this.signerViewHolder = signerViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // This runs both when the field gains focus and when it loses it, and hasFocus tells the
        // holder which happened.
        signerViewHolder.onEmailFocusChanged(emailTextView, signerViewHolder, hasFocus);
    }
}
