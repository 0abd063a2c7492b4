package auth.login

/** Applies [SetSuccessFlagOnly] to the view model's state. */

internal class ClearErrorAction(
    private val viewModel: LoginViewModel,
) : (LoginViewState) -> Unit {
    /**
     * The incoming state is ignored and SetSuccessFlagOnly is always applied.
     */
    override fun invoke(it: LoginViewState) {
        viewModel.applyState(SetSuccessFlagOnly)
    }
}
