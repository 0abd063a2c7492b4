/*
 * Keeps one process-wide authorization session and an in-progress flag in a singleton, so the
 * steps of an authorization flow share them through setState/getState and
 * setInProgress/isInProgress. AuthSession bundles the request parameters with a PkceManager
 * created for each session, a nonce that can change after construction, and a result Intent fixed
 * at null. Its equals and hashCode cover all thirteen of these values, including the mutable
 * nonce.
 */
package app.auth2

import android.content.Intent
import api.client.ApiHost
import api.client.ClientConfig
import api.client.GrantedScopesMode
import api.client.PkceManager
import api.client.TokenAccessType

object AuthStore {
    /**
     * Starts as an AuthSession with every default, and setState accepts only non-null sessions, so
     * getState never returns null even though its type allows it.
     */
    private var state = AuthSession()
    /**
     * Changed only through setInProgress; replacing the state does not reset it, so callers keep
     * the two in step.
     */
    private var inProgress = false

    /**
     * State of the current authorization flow.
     */
    class AuthSession(
        val host: ApiHost? = null, val appKey: String? = null,
        val apiType: String? = null, val desiredUid: String? = null,
        val alreadyAuthedUids: List<String> = emptyList<String>(),
        val sessionId: String? = null,
        val tokenAccessType: TokenAccessType? = null,
        val requestConfig: ClientConfig? = null,
        val scope: String? = null,
        val includeGrantedScopes: GrantedScopesMode? = null
    ) {

        val result: Intent? = null
        /**
         * Each AuthSession builds its own PkceManager, so replacing the state through setState
         * also replaces the manager that later token requests would use.
         */
        val pkceManager: PkceManager = PkceManager()

        /**
         * The only property of the session that can change after construction; equals and hashCode
         * read it, so setting it after the session is stored in a hash-based collection changes
         * its hash.
         */
        private var authStateNonce: String? = null

        fun getAuthStateNonce(): String? {
            return authStateNonce
        }

        fun setAuthStateNonce(authStateNonce: String?) {
            this.authStateNonce = authStateNonce
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AuthSession) {
                return false
            }
            return host == other.host &&
                    result == other.result &&
                    pkceManager == other.pkceManager &&
                    authStateNonce == other.authStateNonce &&
                    appKey == other.appKey &&
                    apiType == other.apiType &&
                    desiredUid == other.desiredUid &&
                    alreadyAuthedUids == other.alreadyAuthedUids &&
                    sessionId == other.sessionId &&
                    tokenAccessType == other.tokenAccessType &&
                    requestConfig == other.requestConfig &&
                    scope == other.scope &&
                    includeGrantedScopes == other.includeGrantedScopes
        }

        override fun hashCode(): Int {
            var hash = host?.hashCode() ?: 0
            hash = 31 * hash + (result?.hashCode() ?: 0)
            // Because pkceManager takes part in equality, two sessions built from identical
            // arguments are equal only if PkceManager's own equals treats their separate instances
            // as equal.
            hash = 31 * hash + pkceManager.hashCode()
            hash = 31 * hash + (authStateNonce?.hashCode() ?: 0)
            hash = 31 * hash + (appKey?.hashCode() ?: 0)
            hash = 31 * hash + (apiType?.hashCode() ?: 0)
            hash = 31 * hash + (desiredUid?.hashCode() ?: 0)
            hash = 31 * hash + alreadyAuthedUids.hashCode()
            hash = 31 * hash + (sessionId?.hashCode() ?: 0)
            hash = 31 * hash + (tokenAccessType?.hashCode() ?: 0)
            hash = 31 * hash + (requestConfig?.hashCode() ?: 0)
            hash = 31 * hash + (scope?.hashCode() ?: 0)
            hash = 31 * hash + (includeGrantedScopes?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "State(mHost=" + host +
                    ", result=" + result +
                    ", mPKCEManager=" + pkceManager +
                    ", mAuthStateNonce=" + authStateNonce +
                    ", mAppKey=" + appKey +
                    ", mApiType=" + apiType +
                    ", mDesiredUid=" + desiredUid +
                    ", mAlreadyAuthedUids=" + alreadyAuthedUids +
                    ", mSessionId=" + sessionId +
                    ", mTokenAccessType=" + tokenAccessType +
                    ", mRequestConfig=" + requestConfig +
                    ", mScope=" + scope +
                    ", mIncludeGrantedScopes=" + includeGrantedScopes +
                    ")"
        }
    }

    /**
     * Replaces the whole session at once; the in-progress flag is left as it was.
     */
    fun setState(state: AuthSession) {
        this.state = state
    }

    fun getState(): AuthSession? {
        return state
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    val isInProgress: Boolean
        get() = inProgress
}
