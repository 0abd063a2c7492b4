/*
 * Moshi-serialized account record with user id, email, display name, an auth header builder and
 * extra string fields, exposed through MasterAccount's session and token.
 */
package com.dropbox.common.account_maker.interactor

import account.maker.MasterAccount
import app.auth6.AuthHeaderBuilder
import com.dropbox.base.http.Oauth2AccessToken
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealMasterAccount(
    override val userId: String,
    private val accessToken: AuthHeaderBuilder,
    override val email: String,
    override val displayName: String,
    private val unknownFields: Map<String, String>
) : MasterAccount {
    override val session: AuthHeaderBuilder get() = accessToken

    /** The raw token of an OAuth2 header, else empty. */
    override val token: String get() = (accessToken as? Oauth2AccessToken)?.accessToken ?: ""

    /**
     * Public getters for the private properties, used by RealMasterAccountJsonAdapter.toJson to
     * write them out.
     */
    fun getAccessToken() = accessToken
    fun getUnknownFields() = unknownFields
}
