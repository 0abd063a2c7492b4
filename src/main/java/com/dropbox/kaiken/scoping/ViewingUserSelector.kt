package com.dropbox.kaiken.scoping

import android.content.Intent

/**
 * Names the user whose data a screen shows; carried in the intent under the key the session helpers
 * read (`app.session.getUserIdFromActivity`).
 */
class ViewingUserSelector private constructor(val userId: String) {
    companion object {
        const val BUNDLE_SKELETON_USER_ID_KEY = "com.dropbox.skeleton.BUNDLE_SKELETON_USER_ID_KEY"

        @JvmStatic
        fun fromUserId(userId: String): ViewingUserSelector = ViewingUserSelector(userId)
    }

    override fun equals(other: Any?): Boolean = other is ViewingUserSelector && other.userId == userId

    override fun hashCode(): Int = userId.hashCode()
}

object ViewingUserSelectorUtils {
    /** A null selector leaves the intent unchanged. */
    @JvmStatic
    fun putViewingUserSelector(intent: Intent, selector: ViewingUserSelector?) {
        if (selector != null) {
            intent.putExtra(ViewingUserSelector.BUNDLE_SKELETON_USER_ID_KEY, selector.userId)
        }
    }
}

fun Intent.putViewingUserSelector(selector: ViewingUserSelector?): Intent {
    ViewingUserSelectorUtils.putViewingUserSelector(this, selector)
    return this
}
