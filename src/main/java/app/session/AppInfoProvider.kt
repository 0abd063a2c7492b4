/*
 * Holds the app key, secret and name, and pairs the key and secret into an AppKeyPair at
 * construction.
 */
package app.session

import app.auth6.AppKeyPair

data class AppInfoProvider @JvmOverloads constructor(
    val appKey: String,
    val appSecret: String,
    val appName: String = "Inkwell"
) {

    val credentials: AppKeyPair = AppKeyPair(
        key = appKey,
        secret = appSecret
    )
}
