// Stand-in for AndroidX Lifecycle viewmodel-savedstate: SavedStateHandle, the key-value state a
// view model is given, seeded from its owner's arguments.
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateHandle(initialState: Map<String, Any?> = emptyMap()) {
    private val regular = LinkedHashMap<String, Any?>(initialState)

    operator fun contains(key: String): Boolean = regular.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? = regular[key] as T?

    operator fun <T> set(key: String, value: T?) {
        regular[key] = value
    }

    companion object {
        /** The owner's arguments (fragment arguments, activity intent extras). */
        @JvmField
        val DEFAULT_ARGS_KEY: CreationExtras.Key<Bundle> = object : CreationExtras.Key<Bundle> {}

        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            val values = LinkedHashMap<String, Any?>()
            for (bundle in listOfNotNull(defaultState, restoredState)) {
                @Suppress("DEPRECATION")
                for (key in bundle.keySet()) values[key] = bundle.get(key)
            }
            return SavedStateHandle(values)
        }
    }
}
