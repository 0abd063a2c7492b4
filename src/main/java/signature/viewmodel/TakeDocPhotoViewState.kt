package signature.viewmodel

import app.flow2.ScreenState

/**
 * Holds only view data; ImageSaved carries the UUID returned by enhance.
 */
internal data class TakeDocPhotoViewState(
  val viewData: TakeDocPhotoViewData
) : ScreenState
