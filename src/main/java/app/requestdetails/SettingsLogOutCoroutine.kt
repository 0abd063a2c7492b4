/*
 * Logs out in order: it shows loading, unregisters notifications, logs out of auth, then sets
 * loggedOut.
 */
package app.requestdetails

internal suspend fun HsSettingsViewModel.logOut() {
    setState { copy(isLoading = true) }
    notificationTokenInteractor.unregisterUser()
    authInteractor.logout()
    setState { copy(isLoading = false, loggedOut = true) }
}
