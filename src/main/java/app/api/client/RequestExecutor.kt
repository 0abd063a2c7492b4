/*
 * Lambda-friendly contract: given a DbxClientV2, return a DropboxDauthToken or throw DbxException.
 */
package app.api.client

import com.dropbox.core.v2.DbxClientV2
import app.model.DropboxDauthToken

fun interface RequestExecutor {
    @Throws(com.dropbox.core.DbxException::class)
    fun execute(client: DbxClientV2): DropboxDauthToken
}
