package app.state

import com.airbnb.mvrx.MavericksState as ScreenState

/**
 * Holds a persistent state together with a screen's transient state.
 *
 * [PS] - The persistent state.
 * [TS] - The transient state of the screen.
 */
data class ViewState<PS : PersistentState, TS>(
    val persistentState: PS,
    val transientState: UniqueTransientState<TS>? = null
) : ScreenState
{

    // Builds a view state from persistent state alone, with no transient state.
    constructor(persistentState: PS) : this(
        persistentState,
        transientState = null
    )
}
