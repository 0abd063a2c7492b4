/*
 * Turns an EditText's edits into a Flow of its text: each collector registers its own TextWatcher,
 * first gets the current text, then the text after each change.
 */
package auth.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

fun EditText.textChanges(): Flow<CharSequence> {
    return callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                // trySend drops the value instead of suspending if the channel cannot take it.
                trySend(sequence)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        }

        addTextChangedListener(watcher)
        // Suspends until collection ends, then unregisters the watcher so the view stops calling
        // it.
        awaitClose() { removeTextChangedListener(watcher) }
    }.onStart { emit(text) }

}
