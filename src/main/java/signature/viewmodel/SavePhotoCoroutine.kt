/*
 * Runs photo preparation on the view model's io dispatcher and reports the result as an ImageSaved
 * state.
 */
package signature.viewmodel

import app.signing.model.CapturedPhotoMetadata
import kotlinx.coroutines.withContext

internal suspend fun TakeDocPhotoViewModel.savePhoto(photo: CapturedPhotoMetadata) {
  // withContext suspends the caller until enhance and setState have both run.
  withContext(dispatchers.io) {
    uploadPhoto(photo)
  }
}

private suspend fun TakeDocPhotoViewModel.uploadPhoto(
  photo: CapturedPhotoMetadata
) {
  val fileUuid = imagePreparer.enhance(photo)
  this.setState {
    TakeDocPhotoViewState(TakeDocPhotoViewData.ImageSaved(fileUuid))
  }
}
