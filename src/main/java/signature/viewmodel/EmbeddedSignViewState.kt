package signature.viewmodel

import com.airbnb.mvrx.MavericksState as ScreenState

/**
 * A null viewData means this state carries no signature request onward.
 */
internal data class EmbeddedSignViewState(
  val moveToTheNextStep: SignatureCreationEvent,
  val viewData: SignatureRequestState? = null
) : ScreenState
