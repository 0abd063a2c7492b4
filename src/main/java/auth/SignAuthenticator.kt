/*
 * An account authenticator stub for Android's account framework. Each of its seven callbacks
 * writes one debug log line under the class's simple name and returns an empty result. None of
 * them touches the response object or the passed account, so no account is ever created, checked,
 * edited or given a token.
 */
package auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle
import app.logging.Logger2

class SignAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {
    /**
     * Computed once per instance and used as the log tag by every callback below.
     */
    private val tag: String = SignAuthenticator::class.java.simpleName

    /**
     * Returns a fresh empty Bundle whatever the account type, features or options are, including
     * when they are null.
     */
    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?, requiredFeatures: Array<out String?>?, options: Bundle?): Bundle {
        Logger2.Dispatcher.logDebug(tag, "calling addAccount()!!!!", null)
        return Bundle()
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle {
        Logger2.Dispatcher.logDebug(tag, "calling confirmCredentials()!!!!", null)
        return Bundle()
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
        Logger2.Dispatcher.logDebug(tag, "calling editProperties()!!!!", null)
        return Bundle()
    }

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle {
        Logger2.Dispatcher.logDebug(tag, "calling getAuthToken()!!!!", null)
        return Bundle()
    }

    /**
     * Gives an empty label for every token type, null included.
     */
    override fun getAuthTokenLabel(authTokenType: String?): String {
        Logger2.Dispatcher.logDebug(tag, "calling getAuthTokenLabel()!!!!", null)
        return ""
    }

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String?>?): Bundle {
        Logger2.Dispatcher.logDebug(tag, "calling hasFeatures()!!!!", null)
        return Bundle()
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle {
        Logger2.Dispatcher.logDebug(tag, "calling updateCredentials()!!!!", null)
        return Bundle()
    }
}
