/*
 * Web screen state of title, url and loading flag; the flag drives the spinner's visibility,
 * visible or gone.
 */
package app.ui.ids

import android.view.View
import com.airbnb.mvrx.MavericksState as ScreenState

data class ViewState(
    val title: String,
    val webUrl: String,
    val isLoading: Boolean
) : ScreenState {
    val loadingVisibility
        get() = if (isLoading) View.VISIBLE else View.GONE
}
