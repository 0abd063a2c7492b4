package app.api.client

import com.dropbox.core.v2.DbxClientV2
import com.dropbox.hellosign.api.api.model.DropboxAuthToken

/**
 * A null result means no DbxClientV2 could be produced from the token.
 */
fun interface TokenMapper {
    fun map(token: DropboxAuthToken): DbxClientV2?
}
