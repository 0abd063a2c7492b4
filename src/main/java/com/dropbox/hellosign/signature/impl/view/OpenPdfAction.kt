/*
 * Opens the downloaded document in an external PDF viewer and grants that viewer read access to
 * its URI.
 */
package com.dropbox.hellosign.signature.impl.view

import android.content.Intent
import android.net.Uri
import app.requestdetails.RequestDetailsFile
import signature.viewmodel.SelectSignersViewData

internal class OpenPdfAction(
  private val fragment: SelfSignSuccessFragment,
  private val status: SelectSignersViewData.PromptSavingSignatureRequest,
) : () -> Unit {
  override fun invoke() {
    // The cast throws ClassCastException unless the status is Downloaded, so invoke this only
    // after the download has finished.
    val uri: Uri = (status.status as RequestDetailsFile.Downloaded).uri
    this.fragment.startActivity(
      Intent(
        Intent.ACTION_VIEW,
        uri,
      ).apply {
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        setDataAndType(
          uri,
          "application/pdf",
        )
      },
    )
  }
}
