package app.account.ui

import android.content.Context

/* Runs the block with the captured context */

private class ContextAction(private val block: (Context) -> Unit, private val context: Context) : () -> Unit {
    /**
     * Every call passes the same context captured at construction.
     */
    override fun invoke() {
        block(context)
    }
}
