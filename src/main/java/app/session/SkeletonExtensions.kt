/*
 * Each function passes its receiver as the first argument to the top-level function of the same
 * name and returns that result unchanged, so all behaviour lives there.
 */
package app.session

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

// The receiver forms of the SkeletonUtils functions, as callers write them.

fun <T> Context.findComponentFromContext(componentClass: Class<T>, userId: String?, hasToBeScoped: Boolean): T =
    findComponentFromContext(this, componentClass, userId, hasToBeScoped)

fun <T> Fragment.findComponentFromFragment(componentClass: Class<T>, userId: String?, hasToBeScoped: Boolean): T =
    findComponentFromFragment(this, componentClass, userId, hasToBeScoped)

fun Activity.getUserIdFromActivity(): String? = getUserIdFromActivity(this)

fun Fragment.getUserIdFromFragment(): String? = getUserIdFromFragment(this)

fun Activity.hasComponentForActivity(): Boolean = hasComponentForActivity(this)

fun Fragment.hasComponentForFragment(): Boolean = hasComponentForFragment(this)
