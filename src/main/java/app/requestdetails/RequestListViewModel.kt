/*
 * A Mavericks view model for a signature request list. It hands out a repository paging flow
 * cached in the view model scope, maps the paging refresh state to a view event in its state, and
 * logs analytics when requests are tapped. Its companion builds instances through the host
 * component's creator map.
 */
package app.requestdetails

import analytics.events.EventTracker
import analytics2.ActionSurface
import analytics2.TapSignatureRequestEvent
import analytics2.ViewAllSrScreenEvent
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import sign.repository.SignatureRequestRepository
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import kotlinx.coroutines.flow.Flow
import unnamed.SignatureStatusMapper

class RequestListViewModel(
    initialState: RequestListViewState,
    private val repository: SignatureRequestRepository,
    private val analyticsLogger: EventTracker
) : MavericksViewModel<RequestListViewState>(initialState) {

    /**
     * Each of these helpers builds a fresh state instead of copying the old one, so the view event
     * is the only thing carried forward. The message is null when either the throwable or its
     * message is null.
     */
    private fun showError(e: Throwable?) {
        setState {
            RequestListViewState(
                ViewEvent.ShowError(e?.message)
            )
        }
    }

    private fun showLoading() {
        setState {
            RequestListViewState(
                ViewEvent.Closed
            )
        }
    }

    private fun showIdle() {
        setState {
            RequestListViewState(
                ViewEvent.Dismissed
            )
        }
    }

    fun getSignatureRequests(
        type: SignatureRequestType
    ) : Flow<PagingData<SignatureRequestModel>> {
        // Pages hold 10 items. cachedIn shares the loaded pages across collectors for the scope's
        // lifetime, but each call to this method creates a new cached flow.
        return repository.pagedSignatureRequests(
            type = type,
            pageSize = 10,
        ).cachedIn(viewModelScope)
    }

    fun onLoadStateChanged(
        state: CombinedLoadStates
    ) {
        // Only the refresh state is considered, so append or prepend errors leave the view event
        // unchanged.
        when (state.refresh) {
            is LoadState.Loading -> showLoading()
            is LoadState.NotLoading -> showIdle()
            is LoadState.Error -> {
                showError(state.refresh.error)
            }
        }
    }

    fun onViewDetailsClick(
        signature: SignatureRequestModel
    ) {
        TapSignatureRequestEvent().apply {
            // The request's own type is mapped through the status mapper, so the event records the
            // category of the tapped request.
            setRequestType(SignatureStatusMapper.mapStatus(signature.type()))
            setActionSurface(ActionSurface.VIEW_ALL_SR_SCREEN)
        }.logTo(analyticsLogger)
    }

    fun onViewAllRequestsClick(
        type: SignatureRequestType
    ) {
        ViewAllSrScreenEvent().apply {
            setRequestType(SignatureStatusMapper.mapStatus(type))
            setActionSurface(ActionSurface.VIEW_ALL_SR_SCREEN)
        }.logTo(analyticsLogger)
    }

    /**
     * Mavericks resolves the factory through this companion. The initial state is the default one,
     * with a dismissed view event.
     */
    companion object : ViewModelFactory<RequestListViewModel, RequestListViewState> by RequestListViewModelFactory(
        initialState = RequestListViewState(),
        viewModelClass = RequestListViewModel::class.java
    )
}
