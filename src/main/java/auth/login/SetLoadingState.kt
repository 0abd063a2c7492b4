package auth.login

/** Enable loading for the UI */

internal class SetLoadingState(
    private val loading: Boolean,
) : (LoginViewState) -> LoginViewState {
    /**
     * Only isLoading changes, and every other field is kept.
     */
    override fun invoke(it: LoginViewState): LoginViewState = it.copy(isLoading = loading)
}
