/*
 * Contract for resolving, creating or declining a signature user from Dropbox or HelloSign
 * credentials, with each suspend call returning the resulting UserState.
 */
package app.actions2

import com.dropbox.core.v2.DbxClientV2
import app.model.HSOAuthToken
import app.model.UserState

interface SignatureActions {

    suspend fun createHelloSignUserWithDropboxToken(client: DbxClientV2): UserState

    suspend fun getHelloSignUserForDropboxToken(client: DbxClientV2): UserState

    suspend fun declineSignature(loggedInUser: UserState.LoggedInUser): UserState

    suspend fun getHelloSignUserForHelloSignToken(
        token: HSOAuthToken
    ): UserState

    /**
     * Not a suspend function, unlike the other members, so callers can invoke it outside a
     * coroutine.
     */
    fun clearCache()

}
