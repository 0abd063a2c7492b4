/*
 * Runs the given callback once, on the first edit reported through afterTextChanged. Later edits
 * and the before and during change callbacks do nothing.
 */
package com.dropbox.common.auth.login.createnewaccount

import android.text.Editable
import android.text.TextWatcher

class FirstTextChangeWatcher2 internal constructor(
    private val listener: () -> Unit
) : TextWatcher {

    private var changed = false

    override fun afterTextChanged(s: Editable) {
        if (!changed) {
            listener()
            // This flag is set only after the listener returns, so if the listener throws, the
            // watcher stays armed for the next edit.
            changed = true
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

}
