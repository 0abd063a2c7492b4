/*
 * Submits one of two forms depending on the action code. Code 0 reads the create-account binding's
 * terms checkbox and four text fields into validateAndSubmit. Any other code hides the keyboard
 * and passes the login panel's email and password to the login view model with the DBX source. The
 * fragment and binding are both cast per case, so they must be a matching pair for the code.
 */
package app.auth.listeners;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment;
import com.dropbox.common.auth.login.login.LoginFragment;

import app.authui.CreateNewAccountBinding;
import app.authui.LoginPanelBinding;
import auth.login.LoginViewModel;

import androidx.viewbinding.ViewBinding;
import com.dropbox.common.auth.login.wiring.Source;
import app.ui.clicks.AccessibilityUtils;

public final class SubmitClickListener implements View.OnClickListener {
    public final int action;
    public final ViewBinding binding;
    public final Fragment fragment;

    public SubmitClickListener(Fragment fragment, ViewBinding viewBinding, int i) {
        this.action = i;
        this.fragment = fragment;
        this.binding = viewBinding;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        int i = this.action;
        ViewBinding viewBinding = this.binding;
        Fragment fragment = this.fragment;
        switch (i) {
            // Unlike FormSubmitClickListener, this path does not hide the keyboard before
            // submitting; the field reading is otherwise the same.
            case 0:
                CreateNewAccountFragment createNewAccountFragment = (CreateNewAccountFragment) fragment;
                CreateNewAccountBinding createNewAccountBinding = (CreateNewAccountBinding) viewBinding;
                CreateNewAccountViewModel viewModel = createNewAccountFragment.getViewModel();
                boolean isChecked = createNewAccountBinding.tosCheckbox.isChecked();
                EditText editText = createNewAccountBinding.firstName.getEditText();
                String str = null;
                // A missing EditText makes String.valueOf receive null, so "null" is what gets
                // submitted for that field.
                String valueOf = String.valueOf((editText != null) ? editText.getText() : null);
                EditText editText2 = createNewAccountBinding.lastName.getEditText();
                String valueOf2 = String.valueOf((editText2 != null) ? editText2.getText() : null);
                EditText editText3 = createNewAccountBinding.email.getEditText();
                String valueOf3 = String.valueOf((editText3 != null) ? editText3.getText() : null);
                EditText editText4 = createNewAccountBinding.password.getEditText();
                // The password is converted only when both the EditText and its text exist.
                // Otherwise str stays null, and String.valueOf turns it into "null" as well.
                if (!(editText4 == null || (text = editText4.getText()) == null)) {
                    str = text.toString();
                }
                viewModel.validateAndSubmit(isChecked, valueOf, valueOf2, valueOf3, String.valueOf(str));
                return;
            default:
                LoginFragment loginFragment = (LoginFragment) fragment;
                LoginPanelBinding loginPanelBinding = (LoginPanelBinding) viewBinding;
                Activity activity = loginFragment.getActivity();
                // getCurrentFocus is null when nothing on screen has focus, and then the keyboard
                // step is skipped.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    AccessibilityUtils.hideKeyboard(activity, currentFocus);
                }
                LoginViewModel viewModel2 = loginFragment.getViewModel();
                // The email is converted with toString directly, while the password goes through
                // String.valueOf. A null password Editable therefore becomes "null" instead of
                // throwing.
                String obj = loginPanelBinding.emailTextView.getText().toString();
                Editable text2 = loginPanelBinding.passwordEditText.getText();
                viewModel2.onLoginSubmitted(obj, String.valueOf(text2), Source.DBX);
                return;
        }
    }
}
