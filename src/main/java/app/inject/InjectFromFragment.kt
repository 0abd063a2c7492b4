package app.inject

import androidx.fragment.app.Fragment
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment

/**
 * The component of type [T] that serves this fragment's user.
 */
inline fun <reified T> Fragment.injectFromFragment(): T =
    findComponentFromFragment(this, T::class.java, getUserIdFromFragment(this), false)
