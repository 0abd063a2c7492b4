/*
 * Relays focus changes of a text input field to SignerViewHolder.onNameFocusChanged, passing the
 * TextInputEditText captured at construction along with the holder.
 */
package app.signing.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputFocusListener implements View.OnFocusChangeListener {

    public final TextInputEditText textInputEditText;
    public final SignerViewHolder signerViewHolder;

    public TextInputFocusListener(
            TextInputEditText textInputEditText,
            SignerViewHolder signerViewHolder) {
        this.textInputEditText = textInputEditText;
        this.signerViewHolder = signerViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // This fires on both gaining and losing focus; the holder gets itself back as an argument
        // and decides what to do based on hasFocus.
        signerViewHolder.onNameFocusChanged(textInputEditText, signerViewHolder, hasFocus);
    }
}
