package token

import account.model.Account

/**
 * Keeps the signed-in user's e-signature service tokens. A null pair clears them; the account is
 * needed when no user is stored yet.
 */
interface TokenStorage {
    suspend fun update(pair: TokenPair?, account: Account?)

    suspend fun bearerToken(): TokenPair?
}
