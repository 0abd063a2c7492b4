package signature.viewmodel

import com.airbnb.mvrx.MavericksState as ScreenState

/**
 * A null moveToTheNextStep means this state carries no signature request onward.
 */
internal data class EmbeddedSignViewState(
  val viewData: EmbeddedSignViewData,
  val moveToTheNextStep: SignatureRequestState? = null
) : ScreenState
