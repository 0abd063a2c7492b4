/*
 * Declares a factory that builds a screen state for a given view model class.
 */
package app.flow2

import com.airbnb.mvrx.MavericksViewModel

interface StateProvider<VM : MavericksViewModel<S>, S : ScreenState> {
    fun create(viewModelClass: Class<out VM>, stateClass: Class<out S>, viewModelContext: ViewModelContext, initializer: Initializer<VM, S>): S
}
