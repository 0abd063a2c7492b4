/*
 * Drives the add-signers screen. It seeds one editable signer for each template signer role,
 * merges clicked signers into the list, and on Next runs the validator. A passing result writes
 * the signers into the creation parameters; a failing one keeps the reported errors on screen.
 * Each public method logs an analytics event first, and each state change also sets viewData with
 * a validity flag from signerInfoChecker.isValid. The companion Factory hands construction to
 * AddSignersViewModelFactory, which gets the instance from a dependency component.
 */
package app.viewmodels

import analytics.events.EventTracker
import app.galvevo.EditableSignerModel
import app.features.ErrorMapper
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.model.SignerModel
import app.signing.ui.SignerValidator
import app.signing.ui.ValidationResult
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import zalvolor.events.ActionSurface
import zalvolor.events.EnterDataSignerEvent
import zalvolor.events.TapNextEvent
import zalvolor.events.ViewAddSignersScreenEvent
import zalvolor.events.WorkflowType

internal class AddSignersViewModel(
    initialState: AddSignersViewState,
    private val signerInfoChecker: SignerValidator,
    private val analyticsLogger: EventTracker
) : MavericksViewModel<AddSignersViewState>(initialState) {

    /**
     * Keeps the signers the validator returned, errors included, and switches the view to the
     * error state with the current validity flag.
     */
    private fun checkAndSetSigners(signers: List<EditableSignerModel>) = setState {
        copy(signers = signers, viewData = ReviewViewEvent.ShowError(signerInfoChecker.isValid(signers)))
    }

    /**
     * Runs only after validation passes. It builds a whole new state from the snapshot passed in,
     * so viewData goes back to Idle.
     */
    private fun addSignersToState(state: AddSignersViewState, signersList: List<EditableSignerModel>) {
        // Entry errors are cleared before the models go into params, so no stale error outlives a
        // successful pass.
        val cleanModel = signersList.map {
            it.copy(emailEntryError = null, nameEntryError = null)
        }
        setState {
            val params = state.params.setSigners(cleanModel.map { it.signerModel })
            AddSignersViewState(ReviewViewEvent.Idle, params, cleanModel)
        }
    }

    /**
     * Seeds signers only when the list is empty. A non-empty list is kept as it is, so earlier
     * edits survive a return to this screen; only viewData is refreshed.
     */
    fun initSigners(params: TemplateSignatureCreationParameters) =
        ViewAddSignersScreenEvent().apply {
            setWorkflowType(WorkflowType.TEMPLATE)
            setActionSurface(ActionSurface.ADD_SIGNERS_SCREEN)
        }.logTo(analyticsLogger).run {
            withState {
                if (it.signers.isEmpty()) {
                    // Roles are flattened in template order. For example, templates with two roles
                    // and one role give three non-removable signers.
                    val signers = params.templates
                        .map { template ->
                            template.signers.map { signerRole ->
                                EditableSignerModel(
                                    signerModel = SignerModel(ErrorMapper.concat(template.id, signerRole),
                                        requestId = template.id,
                                        signerRole = signerRole),
                                    isRemovable = false)
                            }
                        }.flatten()
                    setState {
                        AddSignersViewState(ReviewViewEvent.ShowSigners(signerInfoChecker.isValid(signers)), params, signers)
                    }
                } else {
                    setState {
                        copy(viewData = ReviewViewEvent.ShowSigners(signerInfoChecker.isValid(it.signers)))
                    }
                }
            }
        }

    fun validateSigners() {
        withState {
            TapNextEvent()
                .apply {
                    setWorkflowType(WorkflowType.TEMPLATE)
                    setActionSurface(ActionSurface.ADD_SIGNERS_SCREEN)
                }
                .logTo(analyticsLogger)
            // Only these two result kinds are handled. Both carry the validator's signer list,
            // which replaces the list that was checked.
            when (val validationResult = signerInfoChecker.validate(it.signers)) {
                is ValidationResult.Correct -> addSignersToState(it, validationResult.signers)
                is ValidationResult.Errors -> checkAndSetSigners(validationResult.signers)
            }
        }
    }

    fun onSignerClicked(signer: EditableSignerModel) {
        withState {
            // Works on a mutable copy so the list held in state is not changed in place.
            // replaceAll passes every signer through SignerMerger(signer).
            val newSigners = it.signers.toMutableList().apply {
                replaceAll(SignerMerger(signer) as java.util.function.UnaryOperator<EditableSignerModel>)
            }
            EnterDataSignerEvent()
                .apply { setActionSurface(ActionSurface.ADD_SIGNERS_SCREEN) }
                .logTo(analyticsLogger)
            setState {
                copy(signers = newSigners,
                    viewData = ReviewViewEvent.EnableTransitionToNextStep(signerInfoChecker.isValid(newSigners)))
            }
        }
    }

    /**
     * Mavericks uses this companion to build the view model and its first state. Both calls go to
     * one shared delegate.
     */
    companion object Factory : ViewModelFactory<AddSignersViewModel, AddSignersViewState> {

        private val delegate = AddSignersViewModelFactory(
            AddSignersViewState(),
            AddSignersViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: AddSignersViewState): AddSignersViewModel {
            return delegate.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): AddSignersViewState? {
            return delegate.initialState(viewModelContext)
        }
    }
}
