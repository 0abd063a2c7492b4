@file:JvmName("ParcelableExtensionsKt")

package app.parcel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BuildCompat

/**
 * Uses the typed API on Android 13+ and the deprecated one before.
 */
@SuppressLint("UnsafeOptInUsageError", "DenyListedApi")
fun <T : Parcelable> Bundle.getParcelableFromBundle(key: String?, clazz: Class<T>): T? {
  // The typed overload exists only from API 33; older releases use the untyped call, whose result
  // is cast to T unchecked.
  return if (BuildCompat.isAtLeastT()) {
    getParcelable(key, clazz)
  } else {
    @Suppress("DEPRECATION")
    getParcelable(key)
  }
}

/**
 * Uses the typed API on Android 13+ and the deprecated one before.
 */
@SuppressLint("UnsafeOptInUsageError", "DenyListedApi")
fun <T : Parcelable> Intent.getParcelableFromIntent(key: String?, clazz: Class<T>): T? {
  // Same split as the Bundle version; null when the key is absent.
  return if (BuildCompat.isAtLeastT()) {
    getParcelableExtra(key, clazz)
  } else {
    @Suppress("DEPRECATION")
    getParcelableExtra(key)
  }
}
