/*
 * Validates the title field of the review-and-send screen whenever its focus changes, setting or
 * clearing the required-field error on the title input.
 */
package app.signature.ui;

import android.view.View;

import app.resources.R;

import com.dropbox.hellosign.signature.impl.view.ReviewAndSendSignatureFragment;

import ui.binding2.ReviewSrFragmentBinding;

public final class ReviewAndSendFocusChangeListener implements View.OnFocusChangeListener {
    public final ReviewAndSendSignatureFragment fragment;

    public ReviewAndSendFocusChangeListener(ReviewAndSendSignatureFragment reviewAndSendSignatureFragment) {
        this.fragment = reviewAndSendSignatureFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ReviewAndSendSignatureFragment fragment = this.fragment;
        // the error is shown only when the field loses focus while still empty
        int showError = 0;
        if (!hasFocus) {
            CharSequence text = fragment.getBinding().titleEditText.getText();
            // Null or empty text counts as missing. For example, focus leaving a field that holds
            // "" sets showError to 1, while "Contract" keeps it at 0.
            if ((text != null && text.length() != 0 ? 0 : 1) != 0) {
                showError = 1;
            }
        }
        ReviewSrFragmentBinding binding = fragment.getBinding();
        String error = showError != 0 ? fragment.getString(R.string.required_field_error_label) : null;
        // Passing null clears any earlier error, so gaining focus always removes the message.
        binding.titleInput.setError(error);
    }
}
