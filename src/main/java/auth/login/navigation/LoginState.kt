package auth.login.navigation

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.CheckpointTokenHolder
import auth2.VerificationChannel
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment

/**
 * States of the login flow, handled by [LoginNavigator].
 */
sealed class LoginState {
    /**
     * States without data are singleton objects, matched by identity; states with data are data
     * classes compared field by field. Because LoginState is sealed, a when over it that names
     * every subclass needs no else branch.
     */
    object Idle : LoginState()

    /**
     * For requiring a second factor verification.
     */
    data class RequireTwoFactor(
            val checkpointToken: String,
            val tokenExpirationTime: Long,
            val description: String,
            val deliveryMode: VerificationChannel) : LoginState()

    /**
     * Requiring a resend of the verification
     */
    data class RequireTwoFactorResend(
            val checkpointToken: String
    ) : LoginState()

    /**
     * Require a captcha to sign in
     */
    data class RequireRecaptcha(
            val username: String,
            val password: String,
            val recaptchaSiteKey: String,
            val signUpInformation: RecaptchaFragment.SignUpInformation?
    ) : LoginState()

    /**
     * For when an account is added
     */
    data class AccountSuccessfullyAdded(
            val userId: String,
            val isNewAccount: Boolean) : LoginState()

    /**
     * Showing help for two factor auth
     */
    data class TwoFactorAdditionalHelp(
            val intent: Intent) : LoginState()

    /**
     * Start at the beginning of login with the given prefilled email.
     */
    data class LoginView(
            val prefillEmail: String
    ) : LoginState()

    /**
     * Shows a dialog with the given title and message.
     */
    data class ShowDialog(
            @StringRes val title: Int = Strings.auth_login_failed_title,
            @StringRes val message: Int,
            val messageParameter: String? = null
    ) : LoginState()

    /**
     * Account recovery for the given username
     */
    data class RecoverAccount(
            val username: String
    ) : LoginState()

    /**
     * Requires a password for the given email.
     */
    data class RequiresPassword(
        val email: String,
        val checkpointTokenHolder: CheckpointTokenHolder
    ) : LoginState()

    /**
     * Show help for recaptcha
     */
    data class ShowAdditionalRecaptchaHelp(
            val intent: Intent
    ) : LoginState()

    /**
     * Terms agreement
     */
    data class TermsAndConditions(
            val title: String,
            val url: String
    ) : LoginState()

    /**
     * Privacy Policy
     */
    data class PrivacyPolicy(
            val title: String,
            val url: String
    ) : LoginState()

    /**
     * Help for sign in issues of the given user
     */
    data class TroubleSigningInDialog(
            val username: String?
    ) : LoginState()

    /**
     * Password reset for the given user
     */
    data class PasswordReset(
            val username: String? = null
    ) : LoginState()

    /**
     * Use's SSO in a web browser with the given intent
     */
    data class RequireSsoOnWebBrowser(
            val intent: Intent
    ) : LoginState()

    /**
     * Sign in with Apple using the given intent
     */
    data class SignInWithApple(
            val siaIntent : Intent
    ) : LoginState()

    /**
     * Requires SSO for the given username
     */
    data class RequiresSso(
        val username: String,
        val unmodifiableEmail: Boolean = false
    ) : LoginState()

    /**
     * Google sign up with the given account info
     */
    data class RequiresGoogleSignUp(
        val email: String,
        val displayName: String,
        val avatarUrl: Uri?,
        val encryptedGoogleData: String?,
        val oneTapToken: String? = null
    ) : LoginState()

    /**
     * Carries no data, so every Finished value is the same instance.
     */
    object Finished : LoginState()

    /**
     * Result of an email sign in link
     */
    data class EmailSignInLinkResult(val uri: Uri) : LoginState()

    /**
     * Also a singleton: any two Loading values are equal.
     */
    object Loading : LoginState()

    /**
     * User dismissed login flow
     */
    object Dismissed : LoginState()
}
