/*
 * Screen state that defaults to loading, unpaid, and not navigating back.
 */
package app.viewmodels

import com.airbnb.mvrx.MavericksState

data class HsEmptyTemplateViewState(
    val isLoading: Boolean = true,

    val isPaid: Boolean = false,

    val isNavigateBack: Boolean = false
) : MavericksState
