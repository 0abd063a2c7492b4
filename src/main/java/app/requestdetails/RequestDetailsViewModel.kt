/*
 * Drives the detail screen for one signature request by keeping a RequestDetailsViewState that
 * Mavericks changes only through setState. initialize must run first: it either loads the request
 * from the repository or takes a supplied model, stores it with its signers sorted, then logs a
 * view event and schedules a task. User actions read the stored signature through withState, log
 * an analytics event, schedule a task chosen by the request type and set a viewData event. Longer
 * work is passed to job functions that receive this view model and a state snapshot. Actions that
 * read the stored signature skip that work while it is null.
 */
package app.requestdetails

import android.content.res.Resources
import android.net.Uri
import analytics.events.EventTracker
import analytics2.ActionSurface
import analytics2.ActionType
import analytics2.DocDetailMenuClickEvent
import analytics2.RequestType
import analytics2.TapDocPrimaryActionEvent
import analytics2.ViewDocDetailsScreenEvent
import app.behavior.SignatureRequestEvent
import app.behavior.UserBehaviorStateProvider
import app.coroutines.AppCoroutineScope
import app.logging.Logger
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.dialog2.ActivityDialogHost
import app.dialog2.EventListener
import notification2.SignatureRequestEvent as NotificationType
import app.requests.sortRequests
import sign.repository.FileDownloadRepository
import sign.repository.SignatureRequestRepository
import app.signature.state.SignatureRequestRepository as HomeSignatureRequestsInteractor
import unnamed.SignatureStatusMapper
import app.signature.state.SignatureChange
import app.signature.state.SignatureRefreshReducer
import app.timer.PeriodicTaskScheduler
import app.schedule.ScheduledTask as TaskEvent
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import hellosign.error.HelloSignApiException
import kotlinx.coroutines.launch
import saf.export.ExportStorage

/**
 * Several dependencies are internal rather than private, so code in the same module that is handed
 * this view model, such as the launched job functions, can reach them.
 */
internal class RequestDetailsViewModel(
    initialState: RequestDetailsViewState,
    private val analyticsLogger: EventTracker,
    internal val signatureRequestDownloader: FileDownloadRepository,
    internal val resources: Resources,
    internal val tempFileUriHelper: ExportStorage,
    internal val repository: SignatureRequestRepository,
    private val appCoroutineScope: AppCoroutineScope,
    private val userLeapManager: PeriodicTaskScheduler,
    internal val homeSignatureRequestsInteractor: HomeSignatureRequestsInteractor,
    internal val signatureRequestDiffInteractor: SignatureRefreshReducer,
    private val userBehaviorTracker: UserBehaviorStateProvider,
    private val notificationPermissionInteractor: ActivityDialogHost,
    private val notificationAnalyticsInteractor: EventListener,
) : MavericksViewModel<RequestDetailsViewState>(initialState) {

    fun initialize(
        signatureId: String,
        signatureRequestModel: SignatureRequestModel? = null,
        sourceNotification: String?,
    ) {
        // A supplied model is used as is, with no network call; a null model makes the request get
        // fetched by signatureId.
        if (signatureRequestModel == null) {
            viewModelScope.launch {
                try {
                    val signature = repository.getSignatureRequest(signatureId)
                    // The state is stored before showSignatureDetails runs, so the analytics and
                    // behaviour checks there act on a request that is already in the state.
                    setState {
                        copy(
                            signatureId = signatureId,
                            signature = signature,
                            signers = signature.signers.sortRequests()
                        )
                    }
                    showSignatureDetails(signature)
                } catch (e: HelloSignApiException) {
                    // Only HelloSignApiException is caught here. Any other exception escapes the
                    // coroutine, and in that case the notification below is not tracked.
                    setState {
                        copy(viewData = RemindSignersEvent.ErrorEvent(true))
                    }
                }

                // This runs after either outcome of the fetch. The branch with a supplied model
                // does not call it, so only the fetch path reports the source notification.
                trackSourceNotification(sourceNotification)
            }
        } else {
            setState {
                copy(
                    signatureId = signatureId,
                    signature = signatureRequestModel,
                    signers = signatureRequestModel.signers.sortRequests()
                )
            }
            showSignatureDetails(signatureRequestModel)
        }
    }

    /**
     * The simple class name is used as the log tag.
     */
    private val tag = RequestDetailsViewModel::class.java.simpleName

    // Matches the notification name case-insensitively against the known notification types
    private fun trackSourceNotification(sourceNotification: String?) {
        if (sourceNotification != null) {
            // A value that differs from a constant's name only in letter case still matches. An
            // unknown name logs "null" and sends no event.
            val notificationType = NotificationType.values().firstOrNull {
                it.name.equals(sourceNotification, ignoreCase = true)
            }
            Logger.d("Amplitude NOTIFICATION TYPE", notificationType.toString())
            if (notificationType != null) {
                notificationAnalyticsInteractor.onEvent(notificationType)
            }
        }
    }

    /**
     * Logs a details-viewed event with the request type mapped by SignatureStatusMapper and
     * schedules VIEWED_SR_DETAILS. If the dialog host accepts the current behaviour state, it
     * raises the notification-permission flag. The final showLoaded call overwrites whatever
     * viewData was set before, replacing it with Initial.
     */
    private fun showSignatureDetails(signatureRequest: SignatureRequestModel) {
        Logger.d(tag, "Showing signature: $signatureRequest")
        ViewDocDetailsScreenEvent().apply {
            setRequestType(SignatureStatusMapper.mapStatus(signatureRequest.type()))
            setActionSurface(ActionSurface.DOC_DETAILS_SCREEN)
            logTo(analyticsLogger)
        }
        userLeapManager.scheduleTask(TaskEvent.VIEWED_SR_DETAILS)
        val behaviorState = userBehaviorTracker.getBehaviorState(SignatureRequestEvent.SignatureRequestDetailsViewed)
        if (notificationPermissionInteractor.canHandle(behaviorState)) {
            setState { copy(askForNotificationPermissions = true) }
        }
        showLoaded()
    }

    fun deleteSignature() {
        // viewData is set before the signature check, so the event is emitted even when no
        // signature is stored.
        setState { copy(viewData = RemindSignersEvent.Retry) }
        withState {
            if (it.signature != null) {
                DocDetailMenuClickEvent().apply {
                    setActionSurface(ActionSurface.DOC_DETAILS_SCREEN)
                    setRequestType(SignatureStatusMapper.mapStatus(it.signature.type()))
                    setActionType(ActionType.DELETE)
                    logTo(analyticsLogger)
                }
                // Only out-for-signature and declined requests schedule a task; every other type
                // deletes without one.
                when (it.signature.type()) {
                    SignatureRequestType.OutForSignature -> userLeapManager.scheduleTask(
                        TaskEvent.DELETE_PENDING_SR
                    )
                    SignatureRequestType.Declined -> userLeapManager.scheduleTask(
                        TaskEvent.DELETE_STALLED_SR
                    )
                    else -> { }
                }
                // The job gets the snapshot `it` and runs on viewModelScope, which is cancelled
                // when the view model is cleared.
                viewModelScope.launch {
                    deleteSignatureRequestJob(this@RequestDetailsViewModel, it)
                }
            }
        }
    }

    /**
     * Both message helpers wrap the text in RequestDetailsFile.Failed. They differ only in the
     * event variant, which is the save prompt here and the share prompt below.
     */
    internal fun showErrorMessage(message: String) {
        setState {
            copy(viewData = RemindSignersEvent.PromptSavingSignatureRequest(
                RequestDetailsFile.Failed(message))
            )
        }
    }

    internal fun showInfoMessage(message: String) {
        setState {
            copy(viewData = RemindSignersEvent.PromptShareSignatureRequest(
                RequestDetailsFile.Failed(message))
            )
        }
    }

    fun onStatusChanged() {
        withState {
            if (it.signature != null) {
                // The when is used as an expression, so it must cover every SignatureRequestType.
                // Adding a type means adding a branch here and in saveOrShare.
                // Pending-your-signature shares the pending task with out-for-signature.
                val taskEvent = when (it.signature.type()) {
                    SignatureRequestType.OutForSignature -> TaskEvent.SAVED_SHARED_PENDING_SR
                    SignatureRequestType.Declined -> TaskEvent.SAVED_SHARED_STALLED_SR
                    SignatureRequestType.Signed -> TaskEvent.SAVED_SHARED_COMPLETE_SR
                    SignatureRequestType.PendingYourSignature -> TaskEvent.SAVED_SHARED_PENDING_SR
                }
                userLeapManager.scheduleTask(taskEvent)
                // The reducer is built from the snapshot, so it is based on the signature as it
                // was when withState ran.
                setState(PdfFileReadyReducer(it))
            }
        }
    }

    /**
     * The request type is always OUT_FOR_SIGNATURE, whatever is stored. fromDetail chooses only
     * the event class: a menu click when true, a primary action tap when false.
     */
    fun sendReminder(fromDetail: Boolean) {
        if (fromDetail) {
            DocDetailMenuClickEvent().apply {
                setActionSurface(ActionSurface.DOC_DETAILS_SCREEN)
                setRequestType(RequestType.OUT_FOR_SIGNATURE)
                setActionType(ActionType.EMAIL_REMINDER)
                logTo(analyticsLogger)
            }
        } else {
            TapDocPrimaryActionEvent().apply {
                setActionSurface(ActionSurface.DOC_DETAILS_SCREEN)
                setRequestType(RequestType.OUT_FOR_SIGNATURE)
                setActionType(ActionType.EMAIL_REMINDER)
                logTo(analyticsLogger)
            }
        }

        userLeapManager.scheduleTask(TaskEvent.REMINDED_SR)
        setState { copy(viewData = RemindSignersEvent.Refresh) }
    }

    fun clearState() {
        // Resets only the flag that showSignatureDetails may raise; the other fields stay as they
        // are.
        setState { copy(askForNotificationPermissions = false) }
    }

    fun onSaveFolderSelected(uri: Uri) {
        withState {
            if (it.signature != null) {
                // File state is cleared before the job starts, so the job begins from an empty
                // file state. The job is launched on appCoroutineScope rather than viewModelScope,
                // which Mavericks cancels when the view model is cleared.
                setState(ClearFileStateReducer)
                Logger.d(tag, "Save folder selected: ${uri.path}")
                appCoroutineScope.launch {
                    saveFolderSelectedJob(this@RequestDetailsViewModel, uri, it)
                }
            }
        }
    }

    fun saveOrShare() {
        withState {
            if (it.signature != null) {
                DocDetailMenuClickEvent().apply {
                    setActionSurface(ActionSurface.DOC_DETAILS_SCREEN)
                    setRequestType(SignatureStatusMapper.mapStatus(it.signature.type()))
                    setActionType(ActionType.SAVE_OR_SHARE)
                    logTo(analyticsLogger)
                }
                val event = when (it.signature.type()) {
                    SignatureRequestType.OutForSignature -> TaskEvent.SAVED_SHARED_PENDING_SR
                    SignatureRequestType.Declined -> TaskEvent.SAVED_SHARED_STALLED_SR
                    SignatureRequestType.Signed -> TaskEvent.SAVED_SHARED_COMPLETE_SR
                    SignatureRequestType.PendingYourSignature -> TaskEvent.SAVED_SHARED_PENDING_SR
                }
                userLeapManager.scheduleTask(event)
                // The save state is cleared before the share job is launched, and the job receives
                // the snapshot `it`.
                setState(ClearSaveStateReducer)
                appCoroutineScope.launch {
                    shareSignatureRequestJob(this@RequestDetailsViewModel, it)
                }
            }
        }
    }

    fun clearTempFiles() {
        tempFileUriHelper.clear()
    }

    /**
     * Only logs analytics, without changing state. fromDetail chooses a menu click event or a
     * primary action tap, and the type comes from the stored signature.
     */
    fun onSignClicked(fromDetail: Boolean) {
        withState { state: RequestDetailsViewState ->
            if (state.signature != null) {
                if (fromDetail) {
                    DocDetailMenuClickEvent().apply {
                        setActionSurface(ActionSurface.DOC_DETAILS_SCREEN)
                        setRequestType(SignatureStatusMapper.mapStatus(state.signature.type()))
                        setActionType(ActionType.SIGN)
                        logTo(analyticsLogger)
                    }
                } else {
                    TapDocPrimaryActionEvent().apply {
                        setActionSurface(ActionSurface.DOC_DETAILS_SCREEN)
                        setRequestType(SignatureStatusMapper.mapStatus(state.signature.type()))
                        setActionType(ActionType.SIGN)
                        logTo(analyticsLogger)
                    }
                }
            }
        }
    }

    fun refresh() {
        // Close is set, and all request lists are fetched, even when no signature is stored. The
        // spread passes every SignatureRequestType constant as a separate vararg argument.
        setState { copy(viewData = RemindSignersEvent.Close) }
        homeSignatureRequestsInteractor.fetchSignatureRequests(*SignatureRequestType.values())
        withState { requestDetailsState ->
            if (requestDetailsState.signature != null) {
                // The per-request refresh is a separate job that gets the snapshot, so the list
                // fetch above does not wait for it.
                viewModelScope.launch {
                    refreshSignatureRequestJob(this@RequestDetailsViewModel, requestDetailsState)
                }
            }
        }
    }

    fun showLoaded() {
        setState { copy(viewData = RemindSignersEvent.Initial) }
    }

    fun resetChangeState() {
        // Sets diffResult back to NO_CHANGE, so a later difference is not confused with one that
        // was already handled.
        setState {  copy(diffResult = SignatureChange.NO_CHANGE) }
    }

    /**
     * The companion object works as the Mavericks factory by delegating to
     * RequestDetailsViewModelProvider. It passes a default RequestDetailsViewState and this class.
     */
    companion object Factory :
        ViewModelFactory<RequestDetailsViewModel, RequestDetailsViewState> by RequestDetailsViewModelProvider(
            RequestDetailsViewState(),
            RequestDetailsViewModel::class.java
        )
}
