package com.dropbox.kaiken.scoping

/**
 * A fragment whose dependencies may come from the app or from the viewing user's component.
 */
interface AuthAwareFragment

/** A fragment that works with or without a signed-in user. */
interface AuthOptionalFragment : AuthAwareFragment

/** A fragment that needs a signed-in user. */
interface AuthRequiredFragment : AuthAwareFragment

/** An activity that works with or without a signed-in user. */
interface AuthOptionalActivity

/** An activity that needs a signed-in user. */
interface AuthRequiredActivity
