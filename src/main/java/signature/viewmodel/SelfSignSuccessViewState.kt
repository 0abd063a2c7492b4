/*
 * Immutable state for the self-sign success screen. signature and generatedFilename stay null
 * until set.
 */
package signature.viewmodel

import com.airbnb.mvrx.MavericksState as ScreenState
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

data class SelfSignSuccessViewState(
  val viewData: SelectSignersViewData,
  val signature: SignatureRequestModel? = null,
  val generatedFilename: String? = null
) : ScreenState
