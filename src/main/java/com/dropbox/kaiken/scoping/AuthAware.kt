package com.dropbox.kaiken.scoping

/**
 * A fragment whose dependencies may come from the app or from the viewing user's component.
 */
interface AuthAwareFragment

/** A fragment that works with or without a signed-in user. */
interface AuthOptionalFragment : AuthAwareFragment

/** A fragment that needs a signed-in user. */
interface AuthRequiredFragment : AuthAwareFragment

/**
 * Finishes the hosting activity when a fragment that needs a signed-in user has none; true when it
 * did.
 */
fun AuthAwareFragment.finishIfInvalidAuth(): Boolean {
    val activity = (this as androidx.fragment.app.Fragment).requireActivity()
    if (this !is AuthRequiredFragment || app.session.hasComponentForActivity(activity)) return false
    activity.finish()
    return true
}

/** An activity that works with or without a signed-in user. */
interface AuthOptionalActivity

/** An activity that needs a signed-in user. */
interface AuthRequiredActivity
