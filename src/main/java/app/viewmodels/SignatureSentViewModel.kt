/*
 * Logs the success-modal analytics event. Its state holds only an empty view data marker.
 * Instances are built by SignatureSentViewModelFactory from a fresh default
 * SignatureSentViewState, with the constructor taken from the component's creator map.
 */
package app.viewmodels

import analytics.events.EventTracker
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import com.airbnb.mvrx.MavericksViewModel
import zalvolor.events.ActionSurface
import zalvolor.events.PsSuccessOrBroadcastEvent
import zalvolor.events.WorkflowType

class SignatureSentViewModel(
    initialState: SignatureSentViewState,
    private val analyticsLogger: EventTracker
) : MavericksViewModel<SignatureSentViewState>(initialState) {

    companion object : ViewModelFactory<SignatureSentViewModel, SignatureSentViewState> by
    SignatureSentViewModelFactory(
        SignatureSentViewState(),
        SignatureSentViewModel::class.java
    )

    fun logPsSuccessModal() {
        /**
         * The event is tagged with the template workflow, like the review screen's events, and
         * with the success modal surface.
         */
        val reviewScreenAnalytics = PsSuccessOrBroadcastEvent(0).apply {
            setWorkflowType(WorkflowType.TEMPLATE)
            setActionSurface(ActionSurface.PS_SUCCESS_MODAL)
        }
        reviewScreenAnalytics.logTo(analyticsLogger)
    }
}
