/*
 * Account analytics contract: success and failure callbacks, most taking an account id, and the
 * calls that take an exception report failures.
 */
package app.analytics2

interface EventLogger {
    fun logFailedWithId(id: String, exception: Exception?)

    fun logSimpleEvent()

    fun logExceptionOnly(exception: Exception?)

    fun logErrorWithFlag(id: String, exception: Exception?, isEmailUpdate: Boolean)

    fun logEvent(id: String)

    fun logIdEvent(id: String)

    fun logError(exception: Exception?)

    fun logErrorWithId(id: String, exception: Exception?)
}
