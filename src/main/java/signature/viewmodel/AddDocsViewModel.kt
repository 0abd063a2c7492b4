/*
 * Drives an add-documents screen in which the picked documents live in the delegated
 * SignatureDraftEditor and one MutableStateFlow of AddDocsViewState tracks the copy step.
 * moveToNextStep logs a tap and sets SaveAction. It then, on the io dispatcher, archives the
 * draft's selectedDocs with the given File and passes the result to setSigners, ending in
 * ShareAction with docsCopied true, or in RetryAction if anything throws. The loading flow is
 * derived from that state, while documentList and cacheCopyRequested are derived from the editor's
 * own state. The remaining methods only log analytics events or reset the state.
 */
package signature.viewmodel

import analytics.events.EventTracker
import app.coroutines.DispatcherSet
import app.signature.AttachmentArchiver
import app.signature.SignatureDraftEditor
import app.timer.PeriodicTaskScheduler
import app.schedule.ScheduledTask as TaskType
import app.signing.model.SelectedDocInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zalvolor.events.ActionSurface
import zalvolor.events.TapNextEvent
import zalvolor.events.TapUploadDocsEvent
import zalvolor.events.UploadType
import zalvolor.events.ViewAddDocsScreenEvent
import zalvolor.events.WorkflowType
import java.io.File

/**
 * Every SignatureDraftEditor member is delegated to signatureCreationParamsInteractor, so the
 * unqualified addSigner and setSigners calls below go to that same object.
 */
class AddDocsViewModel(
    private val analyticsLogger: EventTracker,
    private val userLeapManager: PeriodicTaskScheduler,
    private val signatureCreationParamsInteractor: SignatureDraftEditor,
    private val filesPreparer: AttachmentArchiver,
    private val dispatchers: DispatcherSet,
) : ViewModel(), SignatureDraftEditor by signatureCreationParamsInteractor {

    /**
     * The initial value is CloseAction with docsCopied false, which is exactly what dismissError
     * restores.
     */
    private val _state = MutableStateFlow(
        AddDocsViewState(SelfSignSuccessAction.CloseAction, docsCopied = false)
    )
    val viewState: StateFlow<AddDocsViewState>
        get() = _state

    /**
     * The block gets the current state as receiver and runs inside update, so writes from the io
     * coroutine and from the main thread are each applied atomically.
     */
    private fun updateState(block: AddDocsViewState.() -> AddDocsViewState) =
        _state.update { it.block() }

    /**
     * Prepares the selected documents with [file] and stores the result as the request's documents.
     * The state reports progress, success or failure.
     */
    fun moveToNextStep(file: File) {
        TapNextEvent().apply {
            setWorkflowType(WorkflowType.ONE_TIME_DOC)
            setActionSurface(ActionSurface.ADD_DOCS_SCREEN)
            logTo(analyticsLogger)
        }
        // This is set before the launch so loading turns true at once, since SaveAction is the
        // value loading checks for.
        updateState { AddDocsViewState(SelfSignSuccessAction.SaveAction, docsCopied = false) }

        // The coroutine runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch(dispatchers.io) {
            try {
                val params = signatureCreationParamsInteractor.copy()
                // The documents are read from the value returned by the editor's copy(), not from
                // its state flow.
                val selectedDocs = params.selectedDocs
                val preparedFiles = filesPreparer.archive(selectedDocs, file)

                // The archive result goes through setSigners, the same call removeDocument uses to
                // replace the list.
                signatureCreationParamsInteractor.setSigners(preparedFiles)

                updateState { AddDocsViewState(SelfSignSuccessAction.ShareAction, docsCopied = true) }
            } catch (e: Exception) {
                updateState { AddDocsViewState(SelfSignSuccessAction.RetryAction, docsCopied = false) }
            }
        }
    }

    /** The documents picked so far, in their order. */
    val documentList: Flow<List<SelectedDocInfo>>
        get() = signatureCreationParamsInteractor.state.map { it.selectedDocs }

    /** True while the picked documents are copied to the cache. */
    val loading: Flow<Boolean>
        get() = viewState.map { it.viewData == SelfSignSuccessAction.SaveAction }

    /** True while a picked document has not been copied to the cache yet. */
    val cacheCopyRequested: Flow<Boolean>
        get() = documentList.map { docs -> docs.any { it.content == null } }

    /**
     * This adds the document through the editor's addSigner.
     */
    fun addDocument(doc: SelectedDocInfo) = addSigner(doc)

    /** Keeps [docs], the list left after a document was removed or moved. */
    fun removeDocument(docs: List<SelectedDocInfo>) = setSigners(docs.toList())

    /**
     * This behaves exactly like moveToNextStep, including the TapNextEvent it logs.
     */
    fun copyDocumentsToCache(cacheDir: File) = moveToNextStep(cacheDir)

    /**
     * It only logs the chosen upload type and leaves the state unchanged.
     */
    fun onUploadTypeSelected(uploadType: UploadType) {
        TapUploadDocsEvent().apply {
            setUploadType(uploadType)
            setActionSurface(ActionSurface.ADD_DOCS_SCREEN)
            logTo(analyticsLogger)
        }
    }

    fun startSignatureRequest() {
        ViewAddDocsScreenEvent().apply {
            setActionSurface(ActionSurface.ADD_DOCS_SCREEN)
            logTo(analyticsLogger)
        }
        // Besides the screen-view event, this schedules the STARTED_SR task.
        userLeapManager.scheduleTask(TaskType.STARTED_SR)
    }

    fun dismissError() {
        updateState { AddDocsViewState(SelfSignSuccessAction.CloseAction, docsCopied = false) }
    }

    /**
     * Only viewData changes and docsCopied keeps its value, so (RetryAction, false) becomes
     * (ShareAction, false).
     */
    fun showDocsCopied() {
        updateState { copy(viewData = SelfSignSuccessAction.ShareAction) }
    }
}
