/*
 * Holds the prefix string that toString returns for each constant.
 */
package app.auth2

enum class OAuthPrefix(private val string: String) {
    OAUTH2("oauth2:"),
    OAUTH2CODE("oauth2code:");

    override fun toString(): String {
        return string
    }
}
