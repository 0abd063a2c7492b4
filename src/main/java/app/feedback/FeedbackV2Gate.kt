package app.feedback

/** Tells whether the rewritten (v2) feedback screen is shown instead of the v1 one. */
interface FeedbackV2Gate {
    fun isEnabled(): Boolean
}
