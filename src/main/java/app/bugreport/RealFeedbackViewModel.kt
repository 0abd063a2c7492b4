/*
 * Backs the feedback screen as a Mavericks view model. It copies each edit of title, description,
 * name and email into BugReportViewState, sends that state through a FeedbackSender, and turns the
 * result into success or error state. When a files directory is given, it loads the screenshot and
 * state dump flagged in the state on creation and deletes them on dismissal or clearing. Its
 * companion factory builds the initial state from the intent or the signed-in user's component,
 * and it picks the auth or no-auth component by host activity to wire dependencies.
 */
package app.bugreport

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import android.content.Context
import android.provider.Settings
import androidx.core.content.ContextCompat
import analytics.events.EventSink
import api.client.BaseApiException
import app.feedback.FeedbackViewModel
import app.feedback.R
import app.helpcenter.HelpCenterFlow
import app.helpcenter.HelpCenterSource
import app.helpcenter.HelpCenterViewEvent
import app.helpcenter.SupportCenterViewEvent
import app.logging.Logger2
import app.request.ApiFeedbackSender
import app.request.FeedbackArgs
import app.request.FeedbackManager
import app.request.FeedbackResult
import app.request.FeedbackSender
import app.request.FeedbackUrlProvider
import com.dropbox.common.webview.basic.BasicWebViewActivity
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthRequiredActivity
import java.io.File
import kotlinx.coroutines.launch

class RealFeedbackViewModel(
        initialState: BugReportViewState,
        private val feedbackManager: FeedbackManager,
        private val feedbackWebService: FeedbackSender,
        private val filesDir: File? = null,
        private val analyticsLogger: EventSink,
        private val urlProvider: FeedbackUrlProvider
        ) : FeedbackViewModel(initialState) {

    /**
     * True when name and email both started empty, and fixed at construction, so later edits never
     * change isEmpty; for example, a non-auth host whose intent lacks both user extras gives ""
     * and "", making this true.
     */
    private val initiallyEmpty: Boolean

    init {
        this.initiallyEmpty = initialState.name.isEmpty() && initialState.email.isEmpty()

        if (filesDir != null) {
            if (initialState.hasScreenshot) {
                // Loading runs in a coroutine, so the state keeps its earlier screenshot value
                // until it finishes, and a send before then passes that earlier value.
                viewModelScope.launch {
                    val bitmap = feedbackManager.getScreenshot(filesDir)
                    setState { copy(screenshot = bitmap) }
                }
            }

            // The state dump loads in its own coroutine, so it and the screenshot can arrive in
            // either order.
            if (initialState.hasStateDump) {
                viewModelScope.launch {
                    val dump = feedbackManager.getStateDump(filesDir)
                    setState { copy(stateDump = dump) }
                }
            }
        }
    }

    /**
     * Returns the value computed at construction, not one derived from the current state.
     */
    fun isEmpty() : Boolean { return this.initiallyEmpty }

    /**
     * clearError clears the send error held in the view state. */
    fun clearError() {
        setState { copy( error = null) }
    }

    /**
     * Clears loading and sets success in a single reducer, so no state has success with loading
     * still on.
     */
    private fun markFeedbackSent() {
        setState { copy(loading = false, success = true) }
    }

    /**
     * Used for both failure kinds of FeedbackResult; it stops loading and stores the exception,
     * which stays until clearError.
     */
    private fun showSendError(error: BaseApiException) {
        withState {
            setState { copy(loading = false, error = error) }
        }
    }

    override fun onTitleChanged(title: String) {
        setState { copy(title = title) }
    }

    /**
     * Deletes only the files whose flags are still set, and nothing when filesDir is null;
     * onDismiss clears hasScreenshot after deleting, so a dismissed screenshot is not deleted a
     * second time here.
     */
    override fun onCleared() {
        withState {
            state ->

            filesDir?.let {
                if (state.hasScreenshot) {
                    feedbackManager.deleteScreenshot(it)
                }

                if (state.hasStateDump) {
                    feedbackManager.deleteStateDump(it)
                }
            }

            super.onCleared()
        }
    }

    /**
     * Deletes the screenshot file when one was flagged and a files directory exists, then clears
     * both the flag and the bitmap, so a later send carries no screenshot and onCleared skips it.
     */
    override fun onDismiss() {
        withState {
            state ->

                if (state.hasScreenshot) {
                    filesDir?.let {
                        feedbackManager.deleteScreenshot(it)
                    }
                }

                setState { copy(hasScreenshot = false, screenshot = null) }
        }
    }

    /**
     * Sends the feedback: unless the system setting firebase.test.lab reads exactly "true", it
     * sets loading, builds FeedbackArgs from the current title, description, name, email,
     * screenshot and state dump, and maps the FeedbackResult to success or an error state.
     */
    override fun openAttachment(context: Context?) {
        // Feedback is not sent when running in Firebase Test Lab
        var isTestLab = false
        // A null context or any exception during the lookup leaves isTestLab false, so the
        // feedback is then sent.
        try {
            if (context != null) {
                val testLabSetting = Settings.System.getString(context.contentResolver, "firebase.test.lab")
                isTestLab = "true" == testLabSetting
            }
        } catch (e: java.lang.Exception) {}

        if (isTestLab) {
            return
        }

        viewModelScope.launch {
            setState { copy(loading = true) }
            // The send runs inside withState, so its arguments are read from the state at the time
            // of sending.
            withState { state ->


                val req = feedbackWebService.send(FeedbackArgs(
                        state.title,
                        state.description,
                        state.name,
                        state.email,
                        state.screenshot,
                        state.stateDump
                ))

                // Both failure kinds are logged at debug level with the exception message and
                // shown the same way through showSendError.
                when (req) {
                    is FeedbackResult.Success -> markFeedbackSent()
                    is FeedbackResult.FailureFeedbackError -> {
                        Logger2.logDebug("sendFeedback FeedbackErrorException:", req.exception.localizedMessage, null)
                        showSendError(req.exception)
                    }
                    is FeedbackResult.FailureDbx -> {
                        Logger2.logDebug("sendFeedback DbxException:", req.exception.localizedMessage, null)
                        showSendError(req.exception)
                    }
                }
            }
        }
    }

    /**
     * Every URL triggers onUrlRequested. The help-center home gets its title and a
     * HelpCenterViewEvent with source FEEDBACK and flow API_V2. The new-request page gets the
     * contact title and a SupportCenterViewEvent with a source only. Any other URL opens with an
     * empty title and logs no event.
     */
    override fun openUrl(context: Context, url: String) {
        urlProvider.onUrlRequested();
        var title = "";
        if ("https://help.example/hc/en-us".equals(url)) {
            title = context.getString(R.string.help_center_web_page_title);
            val viewEvent = HelpCenterViewEvent();
            viewEvent.logSource(HelpCenterSource.FEEDBACK);
            viewEvent.logFlow(HelpCenterFlow.API_V2);
            viewEvent.writeTo(analyticsLogger);
        } else {
            // onUrlRejected fires for every URL except the help center home, including the contact
            // page.
            urlProvider.onUrlRejected();
            if ("https://help.example/hc/en-us/requests/new".equals(url)) {
                title = context.getString(R.string.contact_us_web_page_title);
                val viewEvent = SupportCenterViewEvent();
                viewEvent.logSource(HelpCenterSource.FEEDBACK);
                viewEvent.writeTo(analyticsLogger);
            }
        }

        context.run {
            // Opens the URL in BasicWebViewActivity with the chosen title and no activity options.
            ContextCompat.startActivity(context, BasicWebViewActivity.newIntent(context, title, url), null)
        };
    }

    /**
     * Stores the description without sending; onDescriptionChanged routes here as well.
     */
    override fun onSubmit(description: String) {
        setState { copy(description = description ) }
    }

    override fun onDescriptionChanged(description: String) = onSubmit(description)

    override fun onEmailChanged(email: String) {
        setState { copy(email = email) }
    }

    override fun onNameChanged(name: String) {
        setState { copy(name = name) }
    }

    /**
     * The dependencies depend on the host activity. AuthRequiredActivity sends with the user's
     * component, and any other activity with the app's.
     */
    companion object FeedbackViewModelFactory : MavericksViewModelFactory<FeedbackViewModel, BugReportViewState> {
        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: BugReportViewState
        ): FeedbackViewModel {
            // The cast throws ClassCastException for any non-fragment context, so create needs a
            // fragment host, whereas initialState falls back to a default.
            val fragmentContext = viewModelContext as FragmentViewModelContext
            val context = fragmentContext.activity
            // Both branches wire alike and differ only in which component findInjector returns;
            // the sender gets that component's EnvConfig, EnvConfigAccessors and ApiV2Client, and
            // the activity's filesDir enables attachment loading and cleanup.
            return if(context is AuthRequiredActivity) {

                // Send as authenticated user
                val authDeps = fragmentContext.fragment.findInjector<AuthFeedbackComponent>()
                RealFeedbackViewModel(
                        state,
                        authDeps.feedbackManager,
                        ApiFeedbackSender(authDeps.authStore, authDeps.apiClient, authDeps.client),
                        context.filesDir,
                        authDeps.analyticsLogger,
                        authDeps.urlProvider
                )
            } else {
                // Send as un-authenticated user
                val noAuthDeps = fragmentContext.fragment.findInjector<NoAuthFeedbackComponent>()
                RealFeedbackViewModel(
                        state,
                        noAuthDeps.feedbackManager,
                        ApiFeedbackSender(
                                noAuthDeps.authStore,
                                noAuthDeps.apiClient,
                                noAuthDeps.client),
                        context.filesDir,
                        noAuthDeps.analyticsLogger,
                        noAuthDeps.urlProvider
                )
            }
        }

        override fun initialState(viewModelContext: ViewModelContext): BugReportViewState {
            // Any context other than FragmentViewModelContext gets a default BugReportViewState, with no values read
            // from the intent.
            return when (viewModelContext) {
                is FragmentViewModelContext -> {
                    // Each of the three flags defaults to false when its extra is absent.
                    val args = viewModelContext.activity.intent
                    val hasScreenshot = args.getBooleanExtra("EXTRA_HAS_SCREENSHOT", false)
                    val hasStateDump = args.getBooleanExtra("EXTRA_HAS_STATE_DUMP", false)
                    val isBugReport = args.getBooleanExtra("EXTRA_IS_BUG_REPORT", false)

                    // A signed-in host takes name and email from the injected component; any other
                    // host reads the two intent extras, which may be null and then become ""
                    // below.
                    val nameAndEmail = if (viewModelContext.activity is AuthRequiredActivity) {
                        val authDeps = viewModelContext.fragment.findInjector<AuthFeedbackComponent>()
                        listOf(authDeps.userName, authDeps.userEmail)
                    } else {
                        listOf(args.getStringExtra("EXTRA_USER_NAME"), args.getStringExtra("EXTRA_USER_EMAIL"))
                    }

                    // Index 0 is the name and index 1 the email, matching the order of both lists
                    // above.
                    BugReportViewState(
                        name = nameAndEmail[0] ?: "",
                        email = nameAndEmail[1] ?: "",
                        hasScreenshot = hasScreenshot,
                        hasStateDump = hasStateDump,
                        isBugReport = isBugReport
                    )

                }
                else -> BugReportViewState()

            }
        }

    }
}
