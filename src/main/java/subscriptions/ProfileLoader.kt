/*
 * Accepts only an Authenticated state, so callers must hold one, and yields an UpgradeResult.
 */
package subscriptions

import billing3.UpgradeResult

interface ProfileLoader {

fun loadProfile(authenticated: AuthState.Authenticated): UpgradeResult
}
