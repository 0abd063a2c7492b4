/*
 * On click, reads the text of the email field from the login binding and asks the SSO view model
 * to create a login request with it.
 */
package sso2;

import android.view.View;
import android.widget.EditText;

import app.authui.SsoLoginFragmentBinding;
import com.dropbox.common.auth.login.sso.SsoFragment;

public final class SsoSubmitClickListener implements View.OnClickListener {
  public final SsoFragment fragment;

  public final SsoLoginFragmentBinding binding;

  public SsoSubmitClickListener(SsoFragment fragment, SsoLoginFragmentBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void onClick(View it) {
    // Reading the companion has no effect on the result.
    SsoFragment.Companion companion = SsoFragment.Companion;
    SsoViewModel viewModel = this.fragment.getSsoViewModel();
    EditText editText = this.binding.ssoLoginPanel.emailInputLayout.getEditText();
    // If the input layout holds no EditText, the expression is null. String.valueOf(Object) then
    // passes the four-letter text "null" rather than throwing.
    viewModel.createLoginRequest(String.valueOf(editText != null ? editText.getText() : null));
  }
}
