/*
 * Declares the four captcha lifecycle events a screen reports; only errors carry optional details.
 */
package app.recaptcha

interface RecaptchaLogger {
    fun logStart()

    fun logError(errorType: String, errorDetails: String?)

    fun logSuccess()

    fun logDismiss()
}
