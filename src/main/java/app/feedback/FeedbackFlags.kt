/*
 * Defines the gating flag, read as a FeedbackV2Variant under a fixed key.
 */
package app.feedback

import app.features.gating.NoAuthTalreRel

object FeedbackFlags {
    val feedbackV2Flag =
        NoAuthTalreRel(
            FeedbackV2Variant::class.java,
            "mobile_foundation_android_feedback_v2_rewrite",
        )
}
