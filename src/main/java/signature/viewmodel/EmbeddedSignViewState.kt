package signature.viewmodel

import app.flow2.ScreenState

/**
 * A null moveToTheNextStep means this state carries no signature request onward.
 */
internal data class EmbeddedSignViewState(
  val viewData: EmbeddedSignViewData,
  val moveToTheNextStep: SignatureRequestState? = null
) : ScreenState
