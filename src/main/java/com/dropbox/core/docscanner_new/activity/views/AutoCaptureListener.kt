/*
 * Links the progress view's fill animation to the capture activity. When the animation ends
 * without having been cancelled, it announces the capturing message for accessibility and then
 * calls onComplete on the activity, seen here only as a completion listener.
 */
package com.dropbox.core.docscanner_new.activity.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dropbox.core.docscanner_new.R
import com.dropbox.core.docscanner_new.activity.PageCaptureActivity

/** Completes [AutoCaptureProgressView]'s fill animation at [PageCaptureActivity].  */
internal class AutoCaptureListener(
    private val progressView: AutoCaptureProgressView,
    captureActivity: PageCaptureActivity,
) : AnimatorListenerAdapter() {
    /**
     * onAnimationCancel sets this. Animator calls onAnimationEnd after a cancel as well, so this
     * flag stops a cancelled fill from completing. It is never reset.
     */
    private var cancelled = false
    private val captureActivity: AutoCaptureProgressView.CompletionListener = captureActivity

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!cancelled) {
            progressView.announceForAccessibility(
                progressView.context.getString(R.string.docscanner_capturing_accessibility_message),
            )
            captureActivity.onComplete()
        }
    }
}
