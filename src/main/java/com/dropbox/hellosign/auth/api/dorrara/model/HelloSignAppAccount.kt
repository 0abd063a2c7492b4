/*
 * Account record pairing user identity fields with an auth header builder, exposed through
 * Account2 and serialized by Moshi's generated adapter.
 */
package com.dropbox.hellosign.auth.api.dorrara.model

import account.maker.Account2
import app.auth6.AuthHeaderBuilder
import com.dropbox.base.http.Oauth2AccessToken
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelloSignAppAccount(
    override val userId: String,
    private val accessToken: AuthHeaderBuilder,
    override val displayName: String,
    override val email: String,
    private val emailVerified: Boolean,
    @Transient private val unknownFields: Map<String, String> = emptyMap()
) : Account2 {
    override val session: AuthHeaderBuilder get() = accessToken

    /**
     * Yields an empty string whenever the builder is not an Oauth2AccessToken.
     */
    override val token: String get() = (accessToken as? Oauth2AccessToken)?.accessToken ?: ""

    fun getEmailVerified(): Boolean = emailVerified
}
