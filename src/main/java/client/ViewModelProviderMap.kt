package client

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * The view model providers a component holds, keyed by view model class.
 */
interface ViewModelProviderMap {
    interface ViewModelFactory {
        val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>>
    }
}
