/*
 * Defines an account as view state carrying identity, email, token and an auth-header builder.
 */
package app.accounts

import app.auth6.AuthHeaderBuilder
import app.cache.ViewState

interface Account2 : ViewState {

    val userId: String

    val displayName: String

    val email: String

    val token: String

    val session: AuthHeaderBuilder
}
