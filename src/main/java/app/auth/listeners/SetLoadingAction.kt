/*
 * Stateless reducer that shows the progress dialog and sets destination to null, so no earlier
 * navigation stays pending while work runs.
 */
package app.auth.listeners

internal object SetLoadingAction : (CreateAccountViewState) -> CreateAccountViewState {
    override fun invoke(
        createAccountViewState: CreateAccountViewState
    ): CreateAccountViewState {
        return createAccountViewState.copy(
            isProgressDialogVisible = true,
            destination = null
        )
    }
}
