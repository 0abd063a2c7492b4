/*
 * Loads the signers only when the state has none yet and clears the view effect in both cases. It
 * then stores the request id on the resulting state.
 */
package app.requestdetails

internal suspend fun RemindSignersViewModel.showSigners(state: RemindSignersViewState, requestId: String) {
    val lastStatus = if (state.checkStatus.isNotEmpty()) {
        state.copy(viewData = SettingsViewEffect.Idle)
    } else {
        setState { state.copy(viewData = SettingsViewEffect.Idle) }
        remindUnsignedSigners(state, requestId)
    }

    setState { lastStatus.copy(requestId = requestId) }
}
