/*
 * Mavericks screen state holding one SignatureCreationEvent2, which reducers replace through copy.
 */
package signature.viewmodel

import com.airbnb.mvrx.MavericksState

data class ReviewAndSendSignatureViewState(val viewData: SignatureCreationEvent2) : MavericksState
