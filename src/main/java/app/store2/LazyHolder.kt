/*
 * Declares a top-level composition local whose default, with no provider present, is null.
 */
@file:JvmName("LazyHolder")

package app.store2

import androidx.compose.runtime.compositionLocalOf

val value = compositionLocalOf { null }
