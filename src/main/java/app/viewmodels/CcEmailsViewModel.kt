package app.viewmodels

import android.util.Patterns
import analytics.events.EventTracker
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.model.CCModel
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import zalvolor.events.ActionSurface
import zalvolor.events.TapNextEvent
import zalvolor.events.ViewCcEmailsScreenEvent
import zalvolor.events.WorkflowType

/**
 * A view model for the 'Add Cc Emails' screen of a template.
 *
 * In summary this:
 * <ol>
 * <li>Retrieves the default Cc information for every template of the creation parameters</li>
 * <li>Updates Cc's within [CcViewState.ccModels]</li>
 * <li>Validates all inputted Cc's before allowing the user to progress</li>
 * </ol>
 *
 * Exposes [CcViewState] for the ui layer to consume relevant events
 */
internal class CcEmailsViewModel(
    initialState: CcViewState,
    private val analyticsLogger: EventTracker
) : MavericksViewModel<CcViewState>(initialState) {

    /**
     * Load the initial state containing required Cc data
     */
    fun loadTemplateCcs(creationParams: TemplateSignatureCreationParameters) {
        ViewCcEmailsScreenEvent().also {
            it.setWorkflowType(WorkflowType.TEMPLATE)
            it.setActionSurface(ActionSurface.CC_EMAILS_SCREEN)
            it.logTo(analyticsLogger)
        }

        withState { state ->
            if (state.ccModels.isEmpty()) {
                // Runs only while no Cc's are held, so edits survive a reload. Cc's from every
                // template are concatenated in template order, and duplicates are kept.
                val ccs = creationParams.templates.flatMap { it.ccModels }

                setState {
                    copy(
                        viewData = ViewDataState.EmptyState,
                        params = creationParams,
                        ccModels = ccs,
                        ccEmailValidation = mapOf<String, Boolean>(),
                        refreshList = true
                    )
                }
            } else setState { copy(viewData = ViewDataState.EmptyState, refreshList = true) }
        }
    }

    /**
     * Replace the Cc having the same role as [ccModel] within the list
     */
    fun updateCC(ccModel: CCModel) {
        withState { ps ->
            val mutableList = ps.ccModels.toMutableList()
            // Every entry with the same role takes ccModel. An unmatched role leaves the list
            // unchanged.
            mutableList.replaceAll { current -> if (current.role == ccModel.role) ccModel else current }

            // refreshList is false only here. Loading and validation set it true.
            setState { copy(ccModels = mutableList, refreshList = false) }
        }
    }

    /**
     * Validate all Cc's within [CcViewState.ccModels]
     */
    fun validateCcEmails() {
        withState { ps ->
            // Create a 'Next' tap event for analytics logging
            TapNextEvent().also {
                it.setWorkflowType(WorkflowType.TEMPLATE)
                it.setActionSurface(ActionSurface.CC_EMAILS_SCREEN)
                it.logTo(analyticsLogger)
            }

            // Blank emails pass, so a Cc may stay empty. Entries are keyed by role, so when roles
            // repeat, only the last one is checked. Only failing roles remain: roles A valid and B
            // invalid give {B=false}.
            val ccEmailValidation = ps.ccModels.associateBy { ccModel ->
                ccModel.role
            }.mapValues { (_, ccModel) ->
                ccModel.email.isBlank() || Patterns.EMAIL_ADDRESS.matcher(ccModel.email).matches()
            }.filterNot { (_, isValid) -> isValid }

            /**
             * This enforces that invalid emails cannot be submitted
             */
            val hasInvalidEmails = ccEmailValidation.isNotEmpty()

            // Params take the Cc's only when every email passes. Otherwise the earlier params are
            // kept.
            setState {
                copy(
                    viewData = if (hasInvalidEmails) ViewDataState.InvalidState else ViewDataState.ValidState,
                    params = if (hasInvalidEmails) params else params.setCCs(ccModels),
                    ccEmailValidation = ccEmailValidation,
                    refreshList = true
                )
            }
        }
    }

    companion object : ViewModelFactory<CcEmailsViewModel, CcViewState> by MvrxViewModelFactory(
        initialState = CcViewState(),
        viewModelClass = CcEmailsViewModel::class.java
    )
}
