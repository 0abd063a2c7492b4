/*
 * Opens a downloaded request document in an external PDF viewer, started from the request details
 * fragment.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.Intent
import android.net.Uri
import app.requestdetails.RemindSignersEvent
import app.requestdetails.RequestDetailsFile

internal class OpenPdfAction(
    private val fragment: RequestDetailsFragment,
    private val document: RemindSignersEvent.PromptSavingSignatureRequest
) : () -> Unit {
    override fun invoke() {
        // The status must be Downloaded; any other status throws ClassCastException here.
        val uri: Uri = (document.status as RequestDetailsFile.Downloaded).uri
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Assigning flags replaces any flags already set; this one lets the receiving viewer
            // read the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, "application/pdf")
        }
        fragment.startActivity(intent)
    }
}
