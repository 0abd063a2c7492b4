package app.auth

import app.scope.AppScope
import app.api.client.TokenMapper
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import api.client.ClientConfig
import com.dropbox.core.v2.DbxClientV2

@SingleIn(AppScope::class)
class TokenClientFactory(private val dbxRequestConfig: ClientConfig) : TokenMapper {

    /**
     * Each token gets a new DbxClientV2 that shares the single ClientConfig.
     */
    override fun map(dbxToken: DropboxAuthToken) = DbxClientV2(dbxRequestConfig, dbxToken.authToken, dbxToken.uuid)
}
