package app.viewmodels

import com.airbnb.mvrx.MavericksState as ScreenState

/**
 * A [ScreenState] for the template selection.
 *
 * Exposes an [CreationEvent] to communicate what view event this should result in.
 */
data class TemplateSelectionViewState(
    val viewData: CreationEvent = CreationEvent.ResetEvent
) : ScreenState
