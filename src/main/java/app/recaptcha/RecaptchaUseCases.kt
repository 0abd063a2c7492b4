/*
 * Defines the suspend operations the captcha screen needs: creating an account or logging in with
 * a solved challenge response, and loading the localized challenge page HTML.
 */
package app.recaptcha

import app.account2.CreateAccountResult
import auth.login.LoginResult
import java.util.Locale

interface RecaptchaUseCases {
    suspend fun createAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        acceptTos: Boolean,
        challengeResponse: String
    ): CreateAccountResult

    suspend fun login(email: String, password: String, challengeResponse: String): LoginResult

    suspend fun loadHtml(locale: Locale): String
}
