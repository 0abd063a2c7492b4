package sso2

/**
 * Fetches the SSO state for a username and maps it to an [SsoLoginAction]:
 * - [SsoLoginAction.Start] if the SSO state fails to be retrieved or read.
 * - [SsoLoginAction.Cancel] for the "none" state.
 * - [SsoLoginAction.Reset] for the "optional" state.
 * - [SsoLoginAction.Submit] for the "required" state.
 * - [SsoLoginAction.Retry] for any other state.
 */
internal suspend fun checkSsoState(
    stateDataSource: SsoAccountSource,
    username: String,
    emmToken: String?
): SsoLoginAction {
    // Any exception from the fetch becomes Start instead of propagating to the caller.
    val state = try {
        stateDataSource.fetchAccount(username = username, emmToken = emmToken)
    } catch (e: Exception) {
        return SsoLoginAction.Start
    }
    // The matches are exact and case-sensitive. Any other value, including a differently cased
    // one, gives Retry.
    return try {
        if (state.userSsoState == "none") {
            SsoLoginAction.Cancel
        } else if (state.userSsoState == "optional") {
            SsoLoginAction.Reset
        } else if (state.userSsoState == "required") {
            SsoLoginAction.Submit
        } else {
            SsoLoginAction.Retry
        }
    } catch (e: Exception) {
        SsoLoginAction.Start
    }
}
