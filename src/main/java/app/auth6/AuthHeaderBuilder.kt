/*
 * Builds the API v2 authorization value string from an app key pair.
 */
package app.auth6

interface AuthHeaderBuilder {
    fun buildApiV2AuthValue(appKeyPair: AppKeyPair): String
}
