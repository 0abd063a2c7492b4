/*
 * Declares analytics hooks for login events, screen views and errors, each tagged with an optional
 * Source.
 */
package auth.login

import com.dropbox.common.auth.login.wiring.Source

interface LoginAnalytics {
    fun logEvent(code: Double, message: String?, requestId: String?, source: Source?)

    fun logScreenView(source: Source?)

    fun logError(userId: String, source: Source?)
}
