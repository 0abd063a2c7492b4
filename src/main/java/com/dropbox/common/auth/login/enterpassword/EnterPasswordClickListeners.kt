package com.dropbox.common.auth.login.enterpassword

import android.view.View
import app.authui.EnterPasswordBinding
import auth.login.CheckpointTokenHolder
import enterpassword.ForgotPasswordCoroutine
import kotlinx.coroutines.launch

/** Submits the password typed on the enter-password screen, with the username and checkpoint it was opened for. */
class SubmitClickListener(
    private val fragment: EnterPasswordFragment,
    private val username: String,
    private val binding: EnterPasswordBinding,
    private val checkpointTokenHolder: CheckpointTokenHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onSubmitClicked(username, binding.passwordInput.text.toString(), checkpointTokenHolder)
    }
}

/** "Forgot password" on the enter-password screen ([kind] 0): leads to the password reset for the username. */
class ForgotPasswordClickListener(
    private val fragment: EnterPasswordFragment,
    private val username: String,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.viewModel.viewModelScope.launch { ForgotPasswordCoroutine(fragment.viewModel, username)(this) }
        }
    }
}
