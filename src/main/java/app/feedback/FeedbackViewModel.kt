package app.feedback

import android.content.Context
import app.bugreport.BugReportViewState
import com.airbnb.mvrx.MavericksViewModel

/**
 * Feedback view model.
 */
abstract class FeedbackViewModel(
    initialState: BugReportViewState,
) : MavericksViewModel<BugReportViewState>(initialState) {
    abstract fun onNameChanged(name: String)

    abstract fun onEmailChanged(email: String)

    abstract fun onDescriptionChanged(description: String)

    abstract fun onSubmit(description: String)

    abstract fun onDismiss()

    abstract fun openAttachment(context: Context)

    /**
     * A context is passed on each call, so the view model holds no context of its own.
     */
    abstract fun openUrl(
        context: Context,
        url: String,
    )
}
