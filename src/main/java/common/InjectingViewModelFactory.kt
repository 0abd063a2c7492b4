/*
 * Creates AndroidX view models from a provider map. Each create call builds a new
 * ViewModelSubcomponent from that request's SavedStateHandle and takes the first matching provider
 * from it. If no class key matches, it throws IllegalArgumentException.
 */
package common

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

open class InjectingViewModelFactory(
    private val subcomponentFactory: ViewModelSubcomponent.Factory
) : AbstractSavedStateViewModelFactory() {

    /**
     * The provider returns a plain ViewModel, so the result is cast unchecked to the requested
     * type T.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val providers = subcomponentFactory.create(handle).viewModelProviders()
        // Uses the first provider whose key is the requested class or one of its supertypes
        val viewModel = providers
            .filter { (viewModelClass, _) -> viewModelClass.isAssignableFrom(modelClass) }
            .values
            .firstOrNull()
            ?.get() as? T
        return viewModel ?: throw IllegalArgumentException("Unknown view model class $modelClass")
    }
}
