/*
 * Renders the home upload-documents bottom sheet and wires each of its options to an action object
 * bound to the hosting fragment.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.alert.UploadDocsBottomSheet
import app.requestdetails.HomeViewState

@Composable
internal fun HomeComposeContent(
    fragment: HomeFragment,
    container: ViewGroup,
    composeView: ComposeView,
    state: State<HomeViewState>
) {
  // Uses the paid flag from the latest view state first. When that state has no account usage info
  // yet, it falls back to the signed-in user's stored info.
  val isPaidHs = state.value.accountUsageInfo?.isPaidHs ?: fragment.helloSignUser.accountUsageInfo.isPaidHs
  val onImportDocumentsClick = UploadFilesAction(fragment)
  val onUseTemplateClick = TemplatesAction(fragment)
  val onTakePhotoClick = TakePhotoAction(fragment)
  val onScanDocumentClick = ScanDocumentAction(fragment)
  val onResetHomeClick = ResetHomeAction(fragment)
  val onStateChange = RemoveComposeViewAction(container, composeView)

  UploadDocsBottomSheet(
      onImportDocumentsClick,
      onUseTemplateClick,
      onTakePhotoClick,
      onScanDocumentClick,
      onResetHomeClick,
      onStateChange,
      isPaidHs)
}
