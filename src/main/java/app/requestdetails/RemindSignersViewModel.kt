/*
 * Drives the remind-signers screen. It loads a request's signers into a sorted checkStatus map of
 * signer to checked flag, lets the user toggle, select all and re-sort, then emails the selected
 * signers. Outcomes reach the UI through viewData as a SettingsViewEffect. remindSigners reads
 * requestId and selectedSigners from state, so it relies on remindSigner having loaded them first.
 */
package app.requestdetails

import app.model.SignerModel
import app.sorting.sortedSignerMap
import sign.repository.SignatureRequestRepository
import app.sorting.prepareSigners
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.launch

class RemindSignersViewModel(
  initialState: RemindSignersViewState,
  private val repository: SignatureRequestRepository
) : MavericksViewModel<RemindSignersViewState>(initialState) {

  /**
   * Delegates to ViewModelFactory seeded with a default RemindSignersViewState.
   */
  companion object RemindSignersViewModelFactory :
    MavericksViewModelFactory<RemindSignersViewModel, RemindSignersViewState> {
    /**
     * Built once and shared by every create and initialState call made through this companion.
     */
    private val factory = ViewModelFactory(RemindSignersViewState(), RemindSignersViewModel::class.java)
    override fun create(viewModelContext: ViewModelContext, state: RemindSignersViewState) = factory.create(viewModelContext, state)
    override fun initialState(viewModelContext: ViewModelContext) = factory.initialState(viewModelContext)
  }

  // Loads the request and pre-checks every signer who has not finished signing.
  internal suspend fun remindUnsignedSigners(state: RemindSignersViewState, requestId: String): RemindSignersViewState {
    // A failed fetch or a failed sort both become ShowError with dismiss set to true, unlike send
    // failures in remindSigners.
    return try {
      val response = repository.getSignatureRequest(requestId)
      return try {
        // Example: signers A (finished), B and C give {B: true, C: true}, ordered according to
        // sortAscending.
        val unsignedSigners = response.signers.filter {
          !it.finishedSigning
        }
        state.copy(
          viewData = SettingsViewEffect.Success,
          checkStatus = sortedSignerMap(prepareSigners(unsignedSigners).associateWith { true }, state.sortAscending)
        )
      } catch (e: Exception) {
        state.copy(viewData = SettingsViewEffect.ShowError(e, true))
      }
    } catch (e: Exception) {
      state.copy(viewData = SettingsViewEffect.ShowError(e, true))
    }
  }

  fun dismissError() {
    setState { copy(viewData = SettingsViewEffect.Dismiss(true)) }
  }

  fun toggleSelectAll() {
    // Checks every signer unless all already are, in which case it unchecks them all.
    setState { withAllChecked(!isAllChecked) }
  }

  /**
   * Flips sortAscending and reapplies sortedSignerMap to the existing checks; no check changes.
   */
  fun toggleSortOrder() {
    withState { state ->
      setState {
        // The new direction comes from the withState snapshot, while checkStatus comes from the
        // reducer's current state.
        val sortAscending = !state.sortAscending
        copy(
          checkStatus = sortedSignerMap(checkStatus, sortAscending),
          sortAscending = sortAscending
        )
      }
    }
  }

  fun remindSigners() {
    // Set before launching, so the UI shows progress while the send is in flight.
    setState { copy(viewData = SettingsViewEffect.InProgress) }
    withState { state ->
      viewModelScope.launch {
        val viewState = try {
          // ArrayList copies the selection into a list for the repository; success dismisses with
          // cancelled false.
          repository.sendEmailReminder(state.requestId, ArrayList(state.selectedSigners))
          SettingsViewEffect.Dismiss(false)
        } catch (e: Exception) {
          SettingsViewEffect.ShowError(e, false)
        }
        setState { copy(viewData = viewState) }
      }
    }
  }

  fun remindSigner(requestId: String) {
    withState { state ->
      viewModelScope.launch {
        // Loads the signers once and records the request id that remindSigners sends to.
        showSigners(state, requestId)
      }
    }
  }

  fun setSignerReminded(signerModel: SignerModel, checked: Boolean) {
    setState {
      // Copy the map, overwrite the one entry, then re-sort so a toggle keeps the current
      // ordering.
      val savedStatus = checkStatus.toMutableMap()
      savedStatus[signerModel] = checked
      copy(
        checkStatus = sortedSignerMap(savedStatus, sortAscending)
      )
    }
  }
}
