package app.account

/**
 * An account as the account service returns it for an access token: the converters build master
 * and app accounts from it.
 */
data class AuthStateSource(
    val accountId: String,
    val name: Name,
    val email: String,
    val emailVerified: Boolean,
) {
    data class Name(val displayName: String)
}
