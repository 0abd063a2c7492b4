package app.viewmodels

import app.flow2.ScreenState

/**
 * Starts empty because the sent screen shows no state-driven content.
 */
data class SignatureSentViewState(
    override val viewData: SignatureSentViewData = SignatureSentViewData.EmptySignatureSentViewData
) : ScreenState
