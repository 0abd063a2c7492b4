// Stand-in for AndroidX Lifecycle viewmodel-savedstate: a factory that hands each view model it
// makes a SavedStateHandle seeded from the owner's arguments.
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras

abstract class AbstractSavedStateViewModelFactory() : ViewModelProvider.Factory {
    private var defaultArgs: Bundle? = null

    constructor(@Suppress("UNUSED_PARAMETER") owner: Any?, defaultArgs: Bundle?) : this() {
        this.defaultArgs = defaultArgs
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val key = extras[ViewModelProvider.VIEW_MODEL_KEY] ?: modelClass.name
        val handle = SavedStateHandle.createHandle(null, extras[SavedStateHandle.DEFAULT_ARGS_KEY] ?: defaultArgs)
        return create(key, modelClass, handle)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        create(modelClass.name, modelClass, SavedStateHandle.createHandle(null, defaultArgs))

    protected abstract fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T
}
