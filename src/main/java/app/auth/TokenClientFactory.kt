package app.auth

import app.scope.AppScope
import V6.c_2
import app.api.client.TokenMapper
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import api.client.m_2

@SingleIn(AppScope::class)
class TokenClientFactory(private val dbxRequestConfig: m_2) : TokenMapper {

    /**
     * Each token gets a new c_2 that shares the single m_2 config.
     */
    override fun map(dbxToken: DropboxAuthToken) = c_2(dbxRequestConfig, dbxToken.authToken, dbxToken.uuid)
}
