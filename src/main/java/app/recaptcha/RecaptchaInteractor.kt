/*
 * Implements the captcha screen's use cases by plain delegation. Account creation and login go to
 * their services, with the solved challenge response passed as the last argument. Page HTML comes
 * from the HTML repository. No state is held and no errors are caught, so results and exceptions
 * from the delegates reach the caller unchanged.
 */
package app.recaptcha

import app.account2.CreateAccountResult
import app.account2.CreateAccountUseCase
import auth.login.LoginResult
import auth.login.LoginService
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import java.util.Locale

@SingleIn(AppScope::class)
class RecaptchaInteractor(
    private val recaptchaRepository: RecaptchaHtmlRepository,
    private val createAccountInteractor: CreateAccountUseCase,
    private val loginInteractor: LoginService
) : RecaptchaUseCases {
    override suspend fun createAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        acceptTos: Boolean,
        challengeResponse: String
    ): CreateAccountResult {
        return createAccountInteractor.createAccount(
            email,
            password,
            firstName,
            lastName,
            acceptTos,
            challengeResponse
        )
    }

    override suspend fun login(
        email: String,
        password: String,
        challengeResponse: String
    ): LoginResult {
        return loginInteractor.login(
            email,
            password,
            challengeResponse
        )
    }

    /**
     * getHtml is called directly, with no change of dispatcher here, so it runs in the calling
     * coroutine's context.
     */
    override suspend fun loadHtml(locale: Locale): String = recaptchaRepository.getHtml(locale)
}
