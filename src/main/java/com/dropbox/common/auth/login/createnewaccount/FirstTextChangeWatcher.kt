/*
 * Text watcher for one-time callbacks; only afterTextChanged does anything, and every other
 * callback is a no-op.
 */
package com.dropbox.common.auth.login.createnewaccount

import android.text.Editable
import android.text.TextWatcher

// Calls the listener only on the first text change.
class FirstTextChangeWatcher(
    private val listener: Function0<Unit>
) : TextWatcher {

    private var changed: Boolean = false

    override fun afterTextChanged(editable: Editable) {
        if (!changed) {
            listener.invoke()
            // The flag is set after the listener runs, so if the listener throws, the next change
            // tries again.
            changed = true
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }
}
