/*
 * Sealed authentication state whose only case carries a subscription.
 */
package subscriptions

import billing2.GoogleSubscription

sealed class AuthState {

    data class Authenticated(val googleSubscription: GoogleSubscription): AuthState()

}
