/*
 * Maps token pairs onto the logged-in user held by a ChatStore delegate, and reads them back from
 * it. Each write reads the current user first. A null pair clears the user. A first pair with no
 * current user builds a new user from the given account. Later pairs are applied to the current
 * user through withUserAuth. bearerToken returns null when there is no user or no auth.
 */
package hellosign.auth.store

import account.model.Account
import app.model.UserAuth
import chat.ChatStore
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import login.createLoggedInUser
import token.TokenPair
import token.TokenStorage

/**
 * Uses the UserStore chain to store auth tokens.
 */
@SingleIn(AppScope::class)
class HsUserStoreTokenStorage(
    private val delegate: ChatStore
) : TokenStorage {
    override suspend fun update(pair: TokenPair?, account: Account?) {
        if (pair == null) {
            delegate.setUser(null)
        } else {
            val current = delegate.getUser()
            if (current == null) {
                // Building a new user needs the account, so a null account here throws
                // IllegalStateException.
                checkNotNull(account) { "Token refreshed before logging in" }
                delegate.setUser(createLoggedInUser(
                    account,
                    UserAuth(
                        authToken = pair.access,
                        refreshToken = pair.refresh
                    )
                ))
            } else {
                val updated = current.withUserAuth(
                    UserAuth(
                        authToken = pair.access,
                        refreshToken = pair.refresh
                    )
                )
                delegate.setUser(updated)
            }
        }
    }

    override suspend fun bearerToken(): TokenPair? {
        return delegate.getUser()?.userAuth?.let {
            TokenPair(
                it.authToken,
                it.refreshToken
            )
        }
    }

}
