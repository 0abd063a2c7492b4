/*
 * Runs after every edit of the save screen's file-name field. It records a filename change for
 * save analytics, trims and sanitises the text, restores the format extension and keeps the cursor
 * before it, then rebuilds the options menu so it reflects the new name.
 */
package com.dropbox.core.docscanner_new.activity

import android.text.Editable
import android.text.TextWatcher

/**
 * Ensures proper value of [DocumentSaverActivity.fileNameText].
 */
class FileNameTextWatcher(private val activity: DocumentSaverActivity) : TextWatcher {
  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

  override fun afterTextChanged(s: Editable) {
    val presenter = activity.presenter as DocumentSaverPresenter
    presenter.analyticsData.requireTappedSave().markFilenameChanged()

    val trimmedText = s.toString().trim()
    // Strips control characters and characters not allowed in file names
    val sanitizedName = Regex("[\\000-\\037]|\\\\|/|:|\\?|\\*|<|>|\"|\\|").replace(trimmedText, "")
    // Replacing the Editable fires this watcher again; on that pass the text is already clean, so
    // no further replace happens and ensureExtension returns early.
    if (sanitizedName != s.toString()) {
      s.replace(0, s.length, sanitizedName)
    }

    val activity = presenter.activity as DocumentSaverActivity
    DocumentSaverPresenter.DocumentNameHelper.ensureExtension(s, activity.getSelectedFormat())
    DocumentSaverPresenter.DocumentNameHelper.clampSelectionBeforeExtension(s, activity.getSelectedFormat())
    activity.invalidateOptionsMenu()
  }
}
