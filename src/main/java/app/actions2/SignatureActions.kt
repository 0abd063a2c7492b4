package app.actions2

import V6.c_2
import app.model.OAuthToken
import app.model.UserState

/**
 * Signature request operations. Each suspending call returns the resulting UserState.
 */
interface SignatureActions {

    suspend fun loadRequests(client: c_2): UserState

    suspend fun refreshRequest(client: c_2): UserState

    suspend fun declineSignature(loggedInUser: UserState.LoggedInUser): UserState

    suspend fun submitSignature(
        tokens: OAuthToken
    ): UserState

    fun clearCache()

}
