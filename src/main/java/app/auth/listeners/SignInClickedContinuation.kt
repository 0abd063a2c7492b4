/*
 * Resets the view model's destination to LoginState.Idle through ResetDestinationAction.
 */
package app.auth.listeners

internal fun CreateNewAccountViewModel.onSignInClickedResult() {
    this.setState(ResetDestinationAction)
}
