/*
 * Suspending extension that passes the form input, the marketing opt-in visibility and a copy of
 * the state with the progress dialog hidden to the view model's six-argument
 * verifyAndCreateAccount, then installs the state it returns.
 */
package app.auth.listeners

internal suspend fun CreateNewAccountViewModel.verifyAndCreateAccount(
    firstName: String,
    lastName: String,
    email: String,
    password: String,
    viewState: CreateAccountViewState
) {
    val isMarketingOptInVisible = viewState.isMarketingOptInVisible
    val viewStateCopy = viewState.copy(isProgressDialogVisible = false)
    val newState: CreateAccountViewState =
        this.verifyAndCreateAccount(firstName, lastName, email, password, isMarketingOptInVisible, viewStateCopy)
    // The returned state replaces the current one outright, so any state change made while the
    // suspend call ran is discarded.
    this.setState {
        newState
    }
}
