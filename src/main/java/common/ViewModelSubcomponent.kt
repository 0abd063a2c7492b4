/*
 * Defines a component, created from a SavedStateHandle, that maps view model classes to providers
 * that build them.
 */
package common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider

interface ViewModelSubcomponent {
    fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>>

    interface Factory {
        fun create(handle: SavedStateHandle): ViewModelSubcomponent
    }
}
