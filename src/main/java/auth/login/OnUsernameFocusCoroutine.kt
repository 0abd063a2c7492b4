package auth.login

/** Handles focus changed events of the username field coming from the UI. */

internal suspend fun LoginViewModel.onUsernameFocusChanged(
    email: String,
) {
    // The email is passed to logout unchanged, with no validation.
    loginInteractor.logout(email)
}
