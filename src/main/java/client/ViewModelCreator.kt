package client

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

/**
 * Creates one kind of view model from its first state. A component holds one for each view model
 * class it can make.
 */
fun interface ViewModelCreator<in S : MavericksState> {
    fun create(state: S): MavericksViewModel<*>
}
