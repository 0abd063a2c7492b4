package app.init

import android.content.Context

class ApplicationContextHolder(context: Context) : TaskRegistry() {
    val appContext: Context

    init {
        // Prefer the application context when one is available
        var resolved = context
        // Keeps the passed context only when no application context is reported.
        if (resolved.getApplicationContext() != null) {
            resolved = resolved.getApplicationContext()
        }
        appContext = resolved
    }
}
