package auth.login

/** Remove any loading state set on the state */

internal object ResetStateAction : (LoginViewState) -> LoginViewState {
    /**
     * Has the same effect as SetLoadingState(false), shared as one object.
     */
    override fun invoke(it: LoginViewState): LoginViewState =
        it.copy(isLoading = false)
}
