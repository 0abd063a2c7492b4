// Stand-in for AndroidX Core: BuildCompat and bundleOf.
package androidx.core.os

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BuildCompat {
    @JvmStatic fun isAtLeastT(): Boolean = Build.VERSION.SDK_INT >= 33
}

/** A Bundle holding the given pairs, each value put with the call that fits its type. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        // Unlike AndroidX's bundleOf, this has no branch for IBinder, Size or SizeF, so a Binder,
        // Size or SizeF falls to the last branch and throws IllegalArgumentException.
        when (value) {
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is Array<*> -> {
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST")
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> putParcelableArray(key, value as Array<Parcelable>)
                    String::class.java.isAssignableFrom(componentType) -> putStringArray(key, value as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) -> putCharSequenceArray(key, value as Array<CharSequence>)
                    Serializable::class.java.isAssignableFrom(componentType) -> putSerializable(key, value)
                    else -> throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
                }
            }
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}
