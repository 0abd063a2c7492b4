/*
 * Destroys the document scanner as soon as the observed task starts; the finish callback
 * deliberately does nothing.
 */
package com.dropbox.core.docscanner_new

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import app.tasks.TaskListener

/**
 * Ensures the [documentScanner] is destroyed upon close.
 */
@SingleIn(AppScope::class)
class DocumentScannerCloseListener(private val documentScanner: DocumentScanner) : TaskListener {
    override fun onStarted(task: String?) {
        documentScanner.destroy()
    }

    override fun onFinished(task: String?) {
        // Ignore
    }
}
