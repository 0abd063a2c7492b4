/*
 * Flags describing what a feedback report includes, all false by default.
 */
package app.request

data class FeedbackData(
    val hasScreenshot: Boolean = false,
    val hasStateDump: Boolean = false,
    val isBugReport: Boolean = false
)
