/*
 * Mavericks state for the photo-capture screen, holding one TakeDocPhotoViewData value.
 */
package signature.viewmodel

import com.airbnb.mvrx.MavericksState as ScreenState

internal data class TakeDocPhotoViewState(
  val viewData: TakeDocPhotoViewData
) : ScreenState
