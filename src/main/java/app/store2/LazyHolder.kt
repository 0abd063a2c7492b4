@file:JvmName("LazyHolder")

package app.store2

import Y.M_2

/**
 * Java callers reach this through the LazyHolder class named by JvmName.
 */
val value = M_2.c { null }
