/*
 * Submits the create-account form. It hides the soft keyboard if some view has focus, reads the
 * terms checkbox and four text fields from the binding, and passes them to the view model's
 * validateAndSubmit. The fields are read at click time, so the values are whatever is on screen
 * then.
 */
package app.auth.listeners;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;

import app.authui.CreateNewAccountBinding;

import app.ui.clicks.AccessibilityUtils;

public final class FormSubmitClickListener implements View.OnClickListener {
    public final CreateNewAccountBinding binding;
    public final CreateNewAccountFragment fragment;

    public FormSubmitClickListener(CreateNewAccountFragment createNewAccountFragment, CreateNewAccountBinding createNewAccountBinding) {
        this.fragment = createNewAccountFragment;
        this.binding = createNewAccountBinding;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        CreateNewAccountFragment createNewAccountFragment = this.fragment;
        CreateNewAccountBinding createNewAccountBinding = this.binding;
        Activity activity = createNewAccountFragment.getActivity();
        View currentFocus = activity.getCurrentFocus();
        // With no focused view there is no keyboard target, so this step is skipped.
        if (currentFocus != null) {
            AccessibilityUtils.hideKeyboard(activity, currentFocus);
        }
        CreateNewAccountViewModel viewModel = createNewAccountFragment.getViewModel();
        boolean isChecked = createNewAccountBinding.tosCheckbox.isChecked();
        EditText editText = createNewAccountBinding.firstName.getEditText();
        String str = null;
        // String.valueOf receives the Editable or null. If an input layout has no EditText, the
        // value passed on is the four-letter text "null", not an empty string. The password below
        // ends the same way when its EditText or text is missing.
        String valueOf = String.valueOf((editText != null) ? editText.getText() : null);
        EditText editText2 = createNewAccountBinding.lastName.getEditText();
        String valueOf2 = String.valueOf((editText2 != null) ? editText2.getText() : null);
        EditText editText3 = createNewAccountBinding.email.getEditText();
        String valueOf3 = String.valueOf((editText3 != null) ? editText3.getText() : null);
        EditText editText4 = createNewAccountBinding.password.getEditText();
        if (!(editText4 == null || (text = editText4.getText()) == null)) {
            str = text.toString();
        }
        viewModel.validateAndSubmit(isChecked, valueOf, valueOf2, valueOf3, String.valueOf(str));
    }
}
