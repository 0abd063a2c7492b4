/*
 * Asks the login source for an SSO action with a freshly generated EMM token, and treats an email
 * as SSO-capable only when that action is Submit or Reset.
 */
package sso2

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper

/**
 * [SsoTokenSource] implementation that generates an EMM token and
 * retrieves the associated SSO action for an email.
 */
@SingleIn(AppScope::class)
class RealSsoStateInteractor(
    private val ssoStateRepository: SsoLoginSource,
    private val emmHelper: EmmHelper
) : SsoTokenSource {

    override suspend fun saveSession(email: String): SsoLoginAction {
        // A new token is generated per call, so two calls for the same email may send different
        // tokens.
        val token = emmHelper.generateEmmToken()
        val ssoAction = ssoStateRepository.login(
            username = email,
            emmToken = token
        )
        return ssoAction
    }

    override suspend fun isSessionValid(email: String): Boolean {
        return when (saveSession(email)) {
            SsoLoginAction.Submit, SsoLoginAction.Reset -> true
            else -> false
        }
    }
}
