/*
 * Drives the select-signers screen: it builds a self-sign draft on a background dispatcher, tracks
 * paid status and remaining request quota from the account usage flow, and logs analytics events.
 * Each change goes through setState, so the UI sees the progress text, draft, error dialog and
 * account flags as one snapshot. SignatureDraftEditor members are delegated to the injected
 * editor.
 */
package signature.viewmodel

import analytics.events.EventTracker
import sign.repository.AccountUsageResult
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import app.alert.HsAlertDialogModel as AlertDialogModel
import app.coroutines.DispatcherSet
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.logging.Logger2
import app.resources.R
import app.signature.SignatureDraftEditor as SignatureCreationParamsInteractor
import app.signature.SignatureFetcher
import app.signing.model.SignatureCreationParams
import com.airbnb.mvrx.MavericksViewModel
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import zalvolor.events.ActionSurface
import zalvolor.events.SignerType
import zalvolor.events.TapSignerTypeEvent
import zalvolor.events.ViewSelectSignersScreenEvent

class SelectSignersViewModel(
    initialState: SelectSignersViewState,
    private val analyticsLogger: EventTracker,
    private val hsAccountInfoRepository: HsAccountInfoRepository,
    private val embeddedSignInteractor: SignatureFetcher,
    private val dispatchers: DispatcherSet,
    signatureCreationParamsInteractor: SignatureCreationParamsInteractor
) : MavericksViewModel<SelectSignersViewState>(initialState), SignatureCreationParamsInteractor by signatureCreationParamsInteractor {

    /**
     * The companion is the Mavericks factory, so instances come from the per-user component's
     * creator map.
     */
    companion object : ViewModelFactory<SelectSignersViewModel, SelectSignersViewState> by SelectSignersViewModelFactory(
        initialState = SelectSignersViewState(),
        viewModelClass = SelectSignersViewModel::class.java,
    )

    /**
     * Clears only the draft; progress text, dialog and account flags keep their values.
     */
    fun resetState() {
        setState { copy(selfSignerDraft = null) }
    }

    /**
     * Progress text is set before launching so it shows while fetchSignature runs on the default
     * dispatcher; success and failure both reset the id to 0, the state default.
     */
    fun createSignatureRequestDraft(file: File, params: SignatureCreationParams) {
        setState { copy(progressDialogTextResId = R.string.preparing_document_description) }
        viewModelScope.launch(dispatchers.default) {
            try {
                val draft = embeddedSignInteractor.fetchSignature(params)
                setState {
                    copy(
                        progressDialogTextResId = 0,
                        selfSignerDraft = draft,
                    )
                }
            } catch (e: Exception) {
                // Any exception becomes an error dialog whose dismiss and confirm both clear it
                // through dismissDialog.
                Logger2.logDebug(LogTagHolder.tag, "Error creating self-sign signature request draft: $e", null)
                setState {
                    copy(
                        progressDialogTextResId = 0,
                        dialog = AlertDialogModel(
                            titleResId = R.string.generic_hellosign_error_title,
                            textResId = R.string.generic_hellosign_error_message,
                            onDismissRequest = ::dismissDialog,
                            confirmButtonTextResId = R.string.ok_button,
                            onConfirmButtonClicked = ::dismissDialog,
                        )
                    )
                }
            }
        }
    }

    fun dismissDialog() {
        setState { copy(dialog = null) }
    }

    /**
     * Each call starts another collector that lives as long as viewModelScope; only Success
     * emissions update isPaid and hasSignatureRequestsLeft, other results leave them as they were.
     */
    fun fetchAccountUsageInfo() {
        viewModelScope.launch {
            hsAccountInfoRepository.accountUsageInfoFlow().collect { state ->
                if (state is AccountUsageResult.Success) {
                    setState {
                        copy(
                            isPaid = state.value.isPaidHs,
                            hasSignatureRequestsLeft = if (state.value.remainingDocuments != null) {
                                checkNotNull(state.value.remainingDocuments) > 0
                            } else {
                                false
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs one tap event with the select-signers surface and the given signer type.
     */
    fun trackSignerTypeSelected(signerType: SignerType) {
        TapSignerTypeEvent().apply {
            setActionSurface(ActionSurface.SELECT_SIGNERS_SCREEN)
            setSignerType(signerType)
        }.logTo(analyticsLogger)
    }

    /**
     * Each call logs one more screen-view event.
     */
    fun trackScreenView() {
        ViewSelectSignersScreenEvent().apply {
            setActionSurface(ActionSurface.SELECT_SIGNERS_SCREEN)
        }.logTo(analyticsLogger)
    }
}
