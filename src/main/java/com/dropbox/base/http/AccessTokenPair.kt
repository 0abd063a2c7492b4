package com.dropbox.base.http

import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder

/**
 * An OAuth1 token key and secret. The API v2 value packs the app key pair and this pair into one
 * dot-separated string, "oauth1.appKey.appSecret.key.secret".
 */
data class AccessTokenPair(@JvmField val key: String, @JvmField val secret: String) : AuthHeaderBuilder {
    override fun buildApiV2AuthValue(appKeyPair: AppKeyPair): String =
        "oauth1." + appKeyPair.key + "." + appKeyPair.secret + "." + key + "." + secret
}
