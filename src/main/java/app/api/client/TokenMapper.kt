package app.api.client

import V6.c_2
import com.dropbox.hellosign.api.api.model.DropboxAuthToken

/**
 * A null result means no c_2 could be produced from the token.
 */
fun interface TokenMapper {
    fun map(token: DropboxAuthToken): c_2?
}
