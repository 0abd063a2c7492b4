/*
 * Holds an OAuth2 access token and returns it unchanged as the API v2 auth value, whatever key
 * pair is passed.
 */
package com.dropbox.base.http

import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder
import com.squareup.moshi.Json

data class Oauth2AccessToken(@Json(name = "accessToken") val accessToken: String) : AuthHeaderBuilder {
    override fun buildApiV2AuthValue(appKeyPair: AppKeyPair): String {
        return accessToken
    }
}
