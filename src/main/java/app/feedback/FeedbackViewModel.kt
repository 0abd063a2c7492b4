package app.feedback

import android.content.Context
import app.bugreport.BugReportViewState
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Feedback view model.
 */
abstract class FeedbackViewModel(
    initialState: BugReportViewState,
) : MavericksViewModel<BugReportViewState>(initialState) {
    /** The state the screen shows, current from the start. */
    val state: StateFlow<BugReportViewState> = stateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

    abstract fun onTitleChanged(title: String)

    abstract fun onNameChanged(name: String)

    abstract fun onEmailChanged(email: String)

    abstract fun onDescriptionChanged(description: String)

    abstract fun onSubmit(description: String)

    abstract fun onDismiss()

    abstract fun openAttachment(context: Context?)

    /**
     * A context is passed on each call, so the view model holds no context of its own.
     */
    abstract fun openUrl(
        context: Context,
        url: String,
    )

    /** A help link tapped on the screen opens like any other URL. */
    fun supportLinkClicked(url: String, context: Context) = openUrl(context, url)
}
