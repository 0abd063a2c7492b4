/*
 * Feedback-form view model that holds a BugReportViewState and changes it only by passing small
 * reducer objects to setState, while state actions run inside withState. Each field edit maps to
 * one reducer. openAttachment sets the loading flag and then runs SendFeedbackAction, which reads
 * the current state, sends it and calls back postSuccess or postError. The FeedbackManager is
 * shared: getScreenshot reads from it, getStateDump and onCleared release it, and onDismiss and
 * onCleared delete any requested screenshot under the app files directory. openUrl logs analytics
 * for two known help pages and opens a web view, and the companion builds instances through
 * StateViewModelFactory.
 */
package feedback.viewmodel

import android.content.Context
import android.provider.Settings
import androidx.core.content.ContextCompat
import api.client.BaseApiException
import app.bugreport.BugReportViewState
import app.feedback.FeedbackViewModel
import app.feedback.R
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.helpcenter.HelpCenterFlow
import app.helpcenter.HelpCenterSource
import app.helpcenter.HelpCenterViewEvent
import app.helpcenter.SupportCenterViewEvent
import app.request.FeedbackManager
import app.request.FeedbackSender
import app.request.FeedbackUrlProvider
import analytics.events.EventSink
import com.dropbox.common.webview.basic.BasicWebViewActivity
import java.io.File
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import kotlinx.coroutines.runBlocking

class RealFeedbackViewModel(
    initialState: BugReportViewState,
    private val feedbackManager: FeedbackManager,
    internal val feedbackWebService: FeedbackSender,
    context: Context,
    private val analyticsLogger: EventSink,
    private val urlProvider: FeedbackUrlProvider
) : FeedbackViewModel(initialState) {

    /**
     * Read once from the constructor's context and used both to read and to delete screenshots.
     */
    internal val filesDir = context.filesDir

    internal fun applyStateReducer(reducer: (BugReportViewState) -> BugReportViewState) = setState(reducer)

    /**
     * The action gets the current state but returns nothing, so any change it makes has to go back
     * through applyStateReducer.
     */
    private fun applyStateAction(action: (BugReportViewState) -> Unit) = withState { action(it) }

    internal fun postError(exception: BaseApiException) {
        applyStateAction(ErrorPostAction(this, exception))
    }

    internal fun postSuccess() {
        applyStateReducer(DismissedReducer)
    }

    fun resetState() {
        applyStateReducer(ResetReducer)
    }

    /**
     * Blocks the calling thread until the manager returns the screenshot, and gives null when no
     * screenshot was requested.
     */
    internal fun getScreenshot(filesDir: File): Bitmap? = runBlocking {
        if (feedbackManager.hasScreenshotRequest) {
            feedbackManager.getScreenshot(filesDir)
        } else {
            null
        }
    }

    // Releases the manager; no state dump is attached.
    internal fun getStateDump(filesDir: File): String? = runBlocking {
        feedbackManager.release()
        null
    }

    /**
     * Deletes a requested screenshot and releases the manager before the base cleanup runs, and
     * skips both when filesDir is null.
     */
    override fun onCleared() = withState {
        filesDir?.let { filesDir ->
            feedbackManager.run {
                if (hasScreenshotRequest) {
                    deleteScreenshot(filesDir)
                }
                release()
            }
        }
        super.onCleared()
    }

    /**
     * Unlike onCleared, this deletes a requested screenshot without releasing the manager, and
     * then applies ClearReducer.
     */
    override fun onDismiss() {
        withState {
            with(feedbackManager) {
                if (hasScreenshotRequest) {
                    filesDir?.let { filesDir ->
                        deleteScreenshot(filesDir)
                    }
                }
            }
        }
        applyStateReducer(ClearReducer)
    }

    override fun openAttachment(context: Context?) {
        // A null context, or any exception while reading the system setting, counts as not running
        // in the test lab.
        val isTestLab = context?.let {
            try {
                return@let Settings.System.getString(
                    it.contentResolver, "firebase.test.lab"
                ) == "true"
            } catch (e: Exception) {
                return@let false
            }
        } ?: false
        // Skip sending when running in Firebase Test Lab
        if (isTestLab) {
            return
        }

        // Loading is set before the send starts, and DismissedReducer or ErrorReducer clears it
        // once SendFeedbackAction gets a result.
        viewModelScope.launch {
            applyStateReducer(SubmitStartedReducer)
            applyStateAction(SendFeedbackAction(this@RealFeedbackViewModel))
        }
    }

    override fun openUrl(context: Context, url: String) {
        urlProvider.onUrlRequested()
        // onUrlRequested runs for every address. The help-center home page gets its own title and
        // a HelpCenterViewEvent. Every other address triggers onUrlRejected: the new-request page
        // gets the contact-us title and a SupportCenterViewEvent, and any other address opens with
        // an empty title and no event.
        val title = if (url == "https://help.example/hc/en-us") {
            context.getString(R.string.help_center_web_page_title).also {
                HelpCenterViewEvent().apply {
                    logSource(HelpCenterSource.FEEDBACK)
                    logFlow(HelpCenterFlow.API_V2)
                    writeTo(analyticsLogger)
                }
            }
        } else {
            urlProvider.onUrlRejected()
            if (url == "https://help.example/hc/en-us/requests/new") {
                context.getString(R.string.contact_us_web_page_title).also {
                    SupportCenterViewEvent().apply {
                        logSource(HelpCenterSource.FEEDBACK)
                        writeTo(analyticsLogger)
                    }
                }
            } else {
                ""
            }
        }
        ContextCompat.startActivity(
            context,
            BasicWebViewActivity.newIntent(context, title, url),
            null
        )
    }

    /**
     * Submitting only stores the description, the same as onDescriptionChanged; the actual send
     * starts from openAttachment.
     */
    override fun onSubmit(description: String) {
        applyStateReducer(DescriptionReducer(description))
    }

    override fun onEmailChanged(email: String) {
        applyStateReducer(EmailReducer(email))
    }

    override fun onNameChanged(name: String) {
        applyStateReducer(NameReducer(name))
    }

    override fun onTitleChanged(title: String) {
        applyStateReducer(TitleReducer(title))
    }

    override fun onDescriptionChanged(description: String) {
        applyStateReducer(DescriptionReducer(description))
    }

    /**
     * Uses a default BugReportViewState as the initial state and hands creation to the creator
     * registered in the feedback component.
     */
    companion object : ViewModelFactory<RealFeedbackViewModel, BugReportViewState> {
        private val stateViewModelFactory =
            StateViewModelFactory(BugReportViewState(), RealFeedbackViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: BugReportViewState): RealFeedbackViewModel =
            stateViewModelFactory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext): BugReportViewState =
            stateViewModelFactory.initialState(viewModelContext)
    }
}
