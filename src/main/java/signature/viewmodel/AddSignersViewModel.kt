/*
 * Mavericks view model for a signer list kept in AddSignersViewState as a map keyed by signerId.
 * Each action rebuilds the state with a SignersViewEvent telling the view what to show.
 * selectSigner adds, replaces or removes one entry and recomputes whether Next is enabled.
 * onContinueClicked runs full validation and then either stores the signers with their entry
 * errors cleared (ResetSigners) or stores the validator's returned signers (ShowError). The
 * companion forwards creation to a package-level AddSignersViewModelFactory built with
 * AddSignersViewState.EMPTY.
 */
package signature.viewmodel

import analytics.events.EventTracker
import app.galvevo.EditableSignerFactory
import app.galvevo.EditableSignerModel
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.signature.SignatureDraftEditor
import app.signing.ui.SignerValidator
import app.signing.ui.ValidationResult
import com.airbnb.mvrx.MavericksViewModel
import zalvolor.events.ActionSurface
import zalvolor.events.TapAddSignersEvent
import zalvolor.events.TapNextEvent
import zalvolor.events.ViewAddSignersScreenEvent
import zalvolor.events.WorkflowType

class AddSignersViewModel(
    initialState: AddSignersViewState,
    private val signerInfoChecker: SignerValidator,
    private val analyticsLogger: EventTracker,
    private val signatureCreationParamsInteractor: SignatureDraftEditor,
) : MavericksViewModel<AddSignersViewState>(initialState),
    SignatureDraftEditor by signatureCreationParamsInteractor {

    fun onAddSignerClicked() {
        TapAddSignersEvent().apply {
            setWorkflowType(WorkflowType.ONE_TIME_DOC)
            setActionSurface(ActionSurface.ADD_SIGNERS_SCREEN)
            logTo(analyticsLogger)
        }
        // A fresh signer is stored rather than removed, and invalidateViews true asks the view to
        // redraw.
        selectSigner(EditableSignerFactory.newSigner(), false, true)
    }

    fun onContinueClicked() = withState { ps ->
        TapNextEvent().apply {
            setWorkflowType(WorkflowType.ONE_TIME_DOC)
            setActionSurface(ActionSurface.ADD_SIGNERS_SCREEN)
            logTo(analyticsLogger)
        }

        val editableSignersToValidate = ps.editableSigners

        // The validator sees the signers in the map's iteration order.
        val result = signerInfoChecker.validate(editableSignersToValidate.values.toList())
        when (result) {
            is ValidationResult.Correct -> resetValidatedSigners(result.signers)
            is ValidationResult.Errors -> showValidationError(result.signers)
        }
    }

    /**
     * It edits a mutable copy of the current map, so an existing id is replaced and removing an
     * absent id changes nothing. The new state replaces any earlier viewData.
     */
    fun selectSigner(signer: EditableSignerModel, remove: Boolean, invalidateViews: Boolean) = withState { ps ->
        val id = signer.signerModel.signerId
        val currentEditableSignersMap = ps.editableSigners.toMutableMap()
        if (remove) {
            currentEditableSignersMap.remove(id)
        } else {
            currentEditableSignersMap[id] = signer
        }

        // The reducer ignores its receiver and builds the state from the map computed above in
        // withState.
        setState {
            AddSignersViewState(
                SignersViewEvent.ShowSignersAndEnableButtons(
                    enableNextButton = isSignersValid(currentEditableSignersMap),
                    invalidateView = invalidateViews),
                editableSigners = currentEditableSignersMap)
        }
    }

    /**
     * Re-evaluates the current signers and asks the view to redraw them.
     */
    fun openSignerEditor() {
        withState {
            setState {
                copy(viewData = SignersViewEvent.ShowSignersAndEnableButtons(
                    enableNextButton = isSignersValid(this.editableSigners),
                    invalidateView = true))
            }
        }
    }

    /**
     * This holds only for 1 to 20 signers that isValid accepts, so an empty map and 21 valid
     * signers both give false.
     */
    private fun isSignersValid(editableSigners: Map<String, EditableSignerModel>): Boolean {
        return signerInfoChecker.isValid(editableSigners.values.toList())
                && editableSigners.isNotEmpty()
                && editableSigners.size <= 20
    }

    private fun showValidationError(signers: List<EditableSignerModel>) {
        setState {
            // The Next flag is computed from the state's signers before replacement, while the new
            // map comes from the validator's returned list.
            AddSignersViewState(
                SignersViewEvent.ShowError(isSignersValid(this.editableSigners)),
                AddSignersViewState.EditableSignersMapper.indexBySignerId(signers))
        }
    }

    private fun resetValidatedSigners(signers: List<EditableSignerModel>) {
        // Email and name entry errors are cleared on each signer before storing, so the stored
        // signers carry none after a passing check.
        val toClean = signers.map {
            it.copy(emailEntryError = null, nameEntryError = null)
        }
        setState {
            AddSignersViewState(SignersViewEvent.ResetSigners,
                AddSignersViewState.EditableSignersMapper.indexBySignerId(toClean))
        }
    }

    fun trackSignersScreen() {
        ViewAddSignersScreenEvent().apply {
            setWorkflowType(WorkflowType.ONE_TIME_DOC)
            setActionSurface(ActionSurface.ADD_SIGNERS_SCREEN)
            logTo(analyticsLogger)
        }
    }
    /**
     * Both calls forward unchanged to the delegate, which is created once with EMPTY as its
     * initial state.
     */
    companion object AddSignersViewModelFactory : ViewModelFactory<AddSignersViewModel, AddSignersViewState> {
        private val delegate =
            signature.viewmodel.AddSignersViewModelFactory(AddSignersViewState.EMPTY, AddSignersViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext,
                            state: AddSignersViewState): AddSignersViewModel {
            return delegate.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): AddSignersViewState {
            return delegate.initialState(viewModelContext)
        }
    }

}
