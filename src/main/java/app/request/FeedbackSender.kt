/*
 * Sends one feedback submission and reports the outcome as a result value.
 */
package app.request

interface FeedbackSender {
    fun send(args: FeedbackArgs): FeedbackResult
}
