/*
 * Provides an Android AbstractAccountAuthenticator whose operations do no account work. Each
 * Bundle-returning override writes its own method name to Logger2.debug under the tag "l" and
 * returns a new empty Bundle. The response, account, token type, feature and option arguments are
 * never read. Calls can therefore come in any order and leave no state behind. The Bundle the
 * caller gets back carries no account name, auth token or intent entries.
 */
package account.maker

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import app.logging.Logger2

/**
 * Authenticator whose operations only log the call and return an empty [Bundle].
 */
@SuppressLint("MissingTestFakes")
public class AccountAuthenticator public constructor(
    context: Context
) : AbstractAccountAuthenticator(context) {
    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle? {
        Logger2.debug("l", "addAccount()", null)
        return Bundle()
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? {
        Logger2.debug("l", "confirmCredentials()", null)
        return Bundle()
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle? {
        Logger2.debug("l", "editProperties()", null)
        return Bundle()
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        Logger2.debug("l", "getAuthToken()", null)
        return Bundle()
    }

    /**
     * Unlike the other overrides, this one logs nothing and returns an empty label whatever token
     * type is passed.
     */
    override fun getAuthTokenLabel(authTokenType: String?): String {
        return ""
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle? {
        Logger2.debug("l", "hasFeatures()", null)
        return Bundle()
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        Logger2.debug("l", "updateCredentials()", null)
        return Bundle()
    }
}
