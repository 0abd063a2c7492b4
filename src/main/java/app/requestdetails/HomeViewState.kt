/*
 * Holds the immutable Mavericks screen state for the signature request list: it starts with
 * loading view data, every flag off, no usage info, no last opened document and no change.
 */
package app.requestdetails

import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.airbnb.mvrx.MavericksState as ScreenState
import app.model.AccountUsageInfo
import app.signature.state.SignatureChange

/**
 * Updates go through data-class copy, so a fresh screen shows each default until the view model
 * replaces it.
 */
data class HomeViewState(
    val viewData: SignatureRequestsViewData = SignatureRequestsViewData.LoadingViewData,
    val event: RequestListEvent = RequestListEvent.NavigateBackEvent,
    val refreshId: Int = 0,
    val startLoadingTimeStamp: Long = 0L,
    val isShowDocUploadWelcomeScreen: Boolean = false,
    val isShowFabTooltip: Boolean = false,
    val accountUsageInfo: AccountUsageInfo? = null,
    val lastDocumentOpenedForSigning: Pair<String, SignatureRequestType>? = null,
    val diffResult: SignatureChange = SignatureChange.NO_CHANGE,
    val askForNotificationPermissions: Boolean = false
) : ScreenState
