/*
 * Clears session data when a task starts by destroying the document scanner and wiping every
 * stored preference; a finished task does nothing.
 */
package app.docscanner.di

import android.content.SharedPreferences
import androidx.core.content.edit
import app.tasks.TaskListener
import com.dropbox.core.docscanner_new.DocumentScanner

class SessionCleaner(
    private val docScanner: DocumentScanner,
    private val sharedPreferences: SharedPreferences
) : TaskListener {
    override fun onStarted(taskName: String?) {
        docScanner.destroy()

        // The edit helper applies rather than commits by default, so the clearing is written
        // asynchronously.
        sharedPreferences.edit {
            clear()
        }
    }

    override fun onFinished(taskName: String?) {
    }
}
