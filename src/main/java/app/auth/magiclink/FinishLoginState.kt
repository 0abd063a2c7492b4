package app.auth.magiclink

import androidx.annotation.StringRes
import auth2.TwoFactorResultType
import auth2.VerificationChannel

/**
 * The state of finish login due to magic link.
 *
 */
sealed class FinishLoginState {

    /**
     * Login was successful, and navigation should carry out.
     *
     * @property userId The userId to send to the next component for any userId related tasks.
     */
    data class Success(val userId: String) : FinishLoginState()

    /**
     * Login required a checkpoint.
     *
     * @property checkpointToken The checkpoint token to verify.
     * @property tokenExpirationTime The token expiration time for the checkpoint.
     * @property description The reasons for why 2FA is needed.
     * @property deliveryMode the delivery mode of the code
     */
    data class LoginRequireTwoFactorError(
        val checkpointToken: String,
        val tokenExpirationTime: Long,
        val description: String,
        val deliveryMode: VerificationChannel
    ) : FinishLoginState(), TwoFactorResultType

    /**
     * Login ran into a failure that we should display.
     *
     * @property errorMessageId The error message to display.
     */
    data class Error(@StringRes val errorMessageId: Int) : FinishLoginState()
}
