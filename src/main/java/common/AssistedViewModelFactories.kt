/*
 * Exposes a map from each Mavericks view model class to the assisted factory that builds it.
 */
package common

import com.airbnb.mvrx.MavericksViewModel

interface AssistedViewModelFactories {
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>
}
