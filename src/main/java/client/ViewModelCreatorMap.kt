package client

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

/**
 * A component that hands out the view model creators it holds, keyed by view model class.
 */
interface ViewModelCreatorMap {
    val viewModelCreators: Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>>
}
