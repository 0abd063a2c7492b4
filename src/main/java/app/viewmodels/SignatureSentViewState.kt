/*
 * Sent-screen state holding only view data, which is the empty marker by default.
 */
package app.viewmodels

import com.airbnb.mvrx.MavericksState as ScreenState

data class SignatureSentViewState(
    val viewData: SignatureSentViewData = SignatureSentViewData.EmptySignatureSentViewData
) : ScreenState
