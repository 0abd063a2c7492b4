/*
 * Implements a two-argument callback that puts the first string on the clipboard as plain text
 * labelled "userID". The second argument is never read.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.ClipData
import android.content.ClipboardManager

/**
 * Copies the user ID to the Android clipboard.
 */
internal class CopyUserIdHandler(
    private val clipboardManager: ClipboardManager
) : (String, String) -> Unit {
    override fun invoke(text: String, ignored: String) {
        val userId = ClipData.newPlainText("userID", text)
        clipboardManager.setPrimaryClip(userId)
    }
}
