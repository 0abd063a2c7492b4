/*
 * Screen state that stays unloaded and empty until the view model sets the loaded attribution
 * list.
 */
package app.licenses

import com.airbnb.mvrx.MavericksState as ScreenState
import com.dropbox.android.common.open_source_attribution.Attribution

data class AttributionViewState(
    val isLoaded: Boolean = false,
    val attributions: List<Attribution> = emptyList()
) : ScreenState
