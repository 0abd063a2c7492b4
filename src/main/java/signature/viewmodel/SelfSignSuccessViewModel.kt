/*
 * Drives the screen shown after a self-signed request is finished, turning save and share taps
 * into a download of the signed PDF and showing progress through viewData. The generated filename
 * and the signature request must first be put into state by onFilenameGenerated and
 * onSignatureRequestLoaded. Both download paths read these fields from a snapshot taken when the
 * tap arrives. Each download runs in the app coroutine scope: it sets Downloading first, then
 * Downloaded with the target Uri, or Failed with a message. Account and draft-editor calls are
 * passed through to the injected repository and editor.
 */
package signature.viewmodel

import android.net.Uri
import analytics.events.EventTracker
import app.coroutines.AppCoroutineScope
import app.logging.Logger2
import app.resources.R
import app.signature.SignatureDraftEditor
import app.signature.ui.StringProvider
import app.timer.PeriodicTaskScheduler
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.schedule.ScheduledTask as TimerEvent
import app.requestdetails.RequestDetailsFile
import hellosign.error.HelloSignApiException
import kotlinx.coroutines.launch
import zalvolor.events.ActionSurface
import zalvolor.events.PsSuccessOrBroadcastEvent
import zalvolor.events.TapShareEvent
import zalvolor.events.WorkflowType
import sign.repository.FileDownloadRepository
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import saf.export.ExportResult
import saf.export.ExportStorage
import signature.viewmodel.SelectSignersViewData.DefaultViewData
import signature.viewmodel.SelectSignersViewData.PromptSavingSignatureRequest
import signature.viewmodel.SelectSignersViewData.PromptShareSignatureRequest
import util.withFileExtension

class SelfSignSuccessViewModel(
    initialState: SelfSignSuccessViewState,
    private val analyticsLogger: EventTracker,
    private val signatureRequestDownloader: FileDownloadRepository,
    private val selfSignSuccessResources: StringProvider,
    private val tempPdfFileUriHelper: ExportStorage,
    private val appCoroutineScope: AppCoroutineScope,
    private val userLeapManager: PeriodicTaskScheduler,
    private val hsAccountInfoRepository: HsAccountInfoRepository,
    private val signatureCreationParamsInteractor: SignatureDraftEditor
) : MavericksViewModel<SelfSignSuccessViewState>(initialState),
    HsAccountInfoRepository by hsAccountInfoRepository,
    SignatureDraftEditor by signatureCreationParamsInteractor {

    /** What the earlier steps hand this screen: the request the editor created and the name its PDF is saved under. */
    data class Args(val signature: SignatureRequestModel?, val generatedFilename: String)

    /**
     * Recomputed on every read from copy(). It uses the title, or the first selected document's
     * name when the title is empty, or an empty string when no documents are selected.
     */
    val args: Args
        get() = copy().let { Args(it.createdSignature, it.title.ifEmpty { it.selectedDocs.firstOrNull()?.name.orEmpty() }) }

    /**
     * Reads the stored generatedFilename and offers it as the save name, with ".pdf" passed to
     * withFileExtension, by moving viewData to ReadyToSave inside the saving prompt.
     */
    fun prepareDefaultFilename() = withState { state ->
        setState {
            copy(viewData = PromptSavingSignatureRequest(RequestDetailsFile.ReadyToSave(withFileExtension(state.generatedFilename, ".pdf"))))
        }
    }

    /**
     * Failures in the share path are wrapped in the share prompt, so the UI stays in the share
     * flow while it shows the message.
     */
    private fun showWarning(message: String) = setState {
        copy(viewData = PromptShareSignatureRequest(RequestDetailsFile.Failed(message)))
    }

    /**
     * Works like showWarning, but for the save path: the message is wrapped in the saving prompt.
     */
    private fun showError(message: String) = setState {
        copy(viewData = PromptSavingSignatureRequest(RequestDetailsFile.Failed(message)))
    }


    /**
     * uri is the location the user picked. state is the snapshot taken at call time, so a
     * signature loaded after this tap does not reach this download.
     */
    fun onSaveFolderSelected(uri: Uri) = withState { state ->

        setState {
            // Shows Downloading before the download starts. It is replaced by Downloaded or an
            // error message once the result arrives.
            copy(viewData = PromptSavingSignatureRequest(RequestDetailsFile.Downloading))
        }

        Logger2.logDebug(TagHolder.getTag(), "Save folder selected: " + uri.path, null)

        appCoroutineScope.launch {

            try {
                // requireNotNull throws IllegalArgumentException when no request has been loaded,
                // and the generic catch below turns that into an error message.
                val result =
                    signatureRequestDownloader.tryDownloadingFile(uri, requireNotNull(state.signature))

                when (result) {
                    is ExportResult.Success -> {
                        setState {
                            copy(
                                viewData = PromptSavingSignatureRequest(
                                    RequestDetailsFile.Downloaded(uri)
                                )
                            )
                        }
                    }

                    is ExportResult.Error -> {
                        showError(result.errorMessage)
                    }
                }
            } catch (e: HelloSignApiException) {
                // HelloSignApiException is caught before the broader Exception. Both go to
                // showError, and both fall back to the localized unknown-error text when the
                // exception has no message.
                showError(
                    e.message
                        ?: selfSignSuccessResources.getString(R.string.unknown_error_downloading_sr_file)
                )
            } catch (e: Exception) {
                showError(
                    e.message
                        ?: selfSignSuccessResources.getString(R.string.unknown_error_downloading_sr_file)
                )
            }
        }
    }

    /**
     * Records a share tap from the success modal, tagged with the self-sign workflow.
     */
    fun logSuccessAnalytics() {
        TapShareEvent().apply {
            setWorkflowType(WorkflowType.SELF_SIGN)
            setActionSurface(ActionSurface.PS_SUCCESS_MODAL)
        }.logTo(analyticsLogger)
    }

    fun onShareSignatureButtonClicked() {
        withState { state ->
            setState {
                copy(viewData = PromptShareSignatureRequest(RequestDetailsFile.Downloading))
            }

            // The filename check and createExportUri run inside the try, so any failure
            // becomes a warning.
            appCoroutineScope.launch {
                try {
                    val fileUri =
                        tempPdfFileUriHelper.createExportUri(requireNotNull(state.generatedFilename))

                    // On success, the Downloaded state carries the export Uri created above rather
                    // than a location the user picked.
                    when (val result =
                        signatureRequestDownloader.tryDownloadingFile(
                            fileUri,
                            requireNotNull(state.signature)
                        )) {
                        is ExportResult.Success -> {
                            setState {
                                copy(
                                    viewData = PromptShareSignatureRequest(
                                        RequestDetailsFile.Downloaded(
                                            fileUri
                                        )
                                    )
                                )
                            }
                        }

                        is ExportResult.Error -> {

                            showWarning(result.errorMessage)
                        }
                    }
                } catch (e: HelloSignApiException) {
                    showWarning(
                        e.message
                            ?: selfSignSuccessResources.getString(R.string.unknown_error_downloading_sr_file)
                    )
                } catch (e: Exception) {
                    showWarning(
                        e.message
                            ?: selfSignSuccessResources.getString(R.string.unknown_error_downloading_sr_file)
                    )
                }
            }
        }
    }

    /**
     * Clears the ExportStorage that the share path asks for its export Uri. A later share tap
     * calls createExportUri again.
     */
    fun clearTempFile() {
        tempPdfFileUriHelper.clear()
    }

    /**
     * Logs the completion event for the success modal, then schedules the SENT_SR task on the
     * periodic scheduler.
     */
    fun onDoneClicked() {
        PsSuccessOrBroadcastEvent(0).apply {
            setWorkflowType(WorkflowType.SELF_SIGN)
            setActionSurface(ActionSurface.PS_SUCCESS_MODAL)
        }.logTo(analyticsLogger)

        userLeapManager.scheduleTask(TimerEvent.SENT_SR)
    }

    /**
     * Must run before a share tap, because that path reads generatedFilename from state when the
     * tap arrives.
     */
    fun onFilenameGenerated(generatedFilename: String) = withState {
        setState { copy(generatedFilename = generatedFilename) }
    }

    /**
     * Must run before save or share. Otherwise requireNotNull fails inside the download and the
     * user sees an error message.
     */
    fun onSignatureRequestLoaded(signatureRequest: SignatureRequestModel) = withState {
        setState { copy(signature = signatureRequest) }
    }

    /**
     * Returns viewData to DefaultViewData(false), the same value the factory starts with, and
     * drops any save or share prompt.
     */
    fun resetState() {
        setState {
            copy(viewData = DefaultViewData(false))
        }
    }

    /**
     * Passes both creation and the initial state to MvrxViewModelFactory, which is built with
     * DefaultViewData(false) as the starting viewData.
     */
    companion object Factory : MavericksViewModelFactory<SelfSignSuccessViewModel, SelfSignSuccessViewState> {

        private val delegate = MvrxViewModelFactory(
            SelfSignSuccessViewState(viewData = DefaultViewData(false)),
            SelfSignSuccessViewModel::class.java
        )

        override fun create(
            viewModelContext: ViewModelContext,
            state: SelfSignSuccessViewState
        ): SelfSignSuccessViewModel? {
            return delegate.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): SelfSignSuccessViewState? {
            return delegate.initialState(viewModelContext)
        }
    }
}
