/*
 * Holds the state of the merge-field editing screen and logs an analytics event at each user step.
 * loadTemplateParameters seeds the field list from the templates, or keeps a list already in
 * state. updateMergeField then edits that list. setMergeFields writes the list into params and
 * marks the view loaded.
 */
package app.viewmodels

import analytics.events.EventTracker
import app.model.MergeFieldModel
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import zalvolor.events.ActionSurface
import zalvolor.events.EnterDataMergeFieldsEvent
import zalvolor.events.TapNextEvent
import zalvolor.events.ViewMergeFieldsScreenEvent
import zalvolor.events.WorkflowType

class MergeFieldsViewModel(
    initialState: MergeFieldsViewState,
    private val analyticsLogger: EventTracker
) : MavericksViewModel<MergeFieldsViewState>(initialState) {

    /**
     * Reads params and mergeFields from the state captured by withState, so params.setMergeFields
     * receives the list as edited by updateMergeField.
     */
    fun setMergeFields() = withState { state ->
        val action = TapNextEvent()
        action.setWorkflowType(WorkflowType.TEMPLATE)
        action.setActionSurface(ActionSurface.MERGE_FIELDS_SCREEN)
        action.logTo(analyticsLogger)

        setState {
            copy(
                viewData = ViewData.ViewDataLoaded,
                params = state.params.setMergeFields(state.mergeFields)
            )
        }
    }

    fun loadTemplateParameters(params: TemplateSignatureCreationParameters) {
        val action = ViewMergeFieldsScreenEvent()
        action.setWorkflowType(WorkflowType.TEMPLATE)
        action.setActionSurface(ActionSurface.MERGE_FIELDS_SCREEN)
        action.logTo(analyticsLogger)

        withState { state ->
            if (state.mergeFields.isEmpty()) {
                val allMergeFields = arrayListOf<MergeFieldModel>()
                // Example: templates with 2 and 3 merge fields give one list of 5, in template
                // order.
                params.templates.forEach {
                    allMergeFields.addAll(it.mergeFieldModels)
                }
                // Stores a copy of each element rather than the template's own instances.
                val cloneList = allMergeFields.map { it.copy() }
                setState {
                    // Replaces the whole state; viewData stays Loading until setMergeFields runs.
                    MergeFieldsViewState(
                        viewData = ViewData.ViewDataLoading,
                        params = params,
                        mergeFields = cloneList
                    )
                }
            } else {
                setState {
                    copy(viewData = ViewData.ViewDataLoading)
                }
            }
        }
    }

    fun updateMergeField(field: MergeFieldModel?) = withState { state ->
        val mergeFields = state.mergeFields.toMutableList()
        // Works on a new mutable list, so the current state's list is not changed. A null field
        // leaves the list as it is.
        if (field != null) {
            // Applies FieldMerger(field) to every element and replaces each element with the
            // result; the cast lets it serve as a Java UnaryOperator.
            mergeFields.replaceAll(FieldMerger(field) as java.util.function.UnaryOperator<MergeFieldModel>)
        }

        val action = EnterDataMergeFieldsEvent()
        action.setActionSurface(ActionSurface.MERGE_FIELDS_SCREEN)
        action.setWorkflowType(WorkflowType.TEMPLATE)
        action.logTo(analyticsLogger)

        setState {
            copy(mergeFields = mergeFields)
        }
    }

    /**
     * Mavericks builds this view model through the companion. Both calls are passed to a factory
     * that holds the default state and this class.
     */
    companion object : MavericksViewModelFactory<MergeFieldsViewModel, MergeFieldsViewState> {
        private val delegate = app.viewmodels.MergeFieldsViewModelFactory(MergeFieldsViewState(), MergeFieldsViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: MergeFieldsViewState): MergeFieldsViewModel {
            return delegate.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): MergeFieldsViewState {
            return delegate.initialState(viewModelContext)
        }
    }
}
