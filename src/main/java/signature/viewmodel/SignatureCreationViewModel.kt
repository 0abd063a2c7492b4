/*
 * Keeps the signature creation screen's draft params alive in the SavedStateHandle and exposes
 * account usage as state. On init it restores the draft editor from the handle, or from defaults,
 * and then writes every later params emission back into the handle. fetchAccountUsageInfo collects
 * the repository's usage flow and folds each Success into stateFlow through updateState. Empty
 * results leave the state unchanged. The two banner methods only log analytics events with the
 * left-banner surface.
 */
package signature.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.events.EventTracker
import app.signature.LocalFileSource
import app.signature.SignatureDraftEditor
import app.signing.model.SignatureCreationParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sign.repository.AccountUsageResult
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import zalvolor.events.ActionSurface
import zalvolor.events.TapDismissEvent
import zalvolor.events.TapUpgradeAccountEvent

/** Key under which the signature creation params are kept in the saved state. */
private const val SIGNATURE_CREATION_PARAMS = "signatureCreationParams"

public class SignatureCreationViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val analyticsLogger: EventTracker,
  private val hsAccountInfoRepository: HsAccountInfoRepository,
  private val signatureCreationParamsInteractor: SignatureDraftEditor,
  private val tempDirectoryInteractor: LocalFileSource
) : ViewModel(), LocalFileSource by tempDirectoryInteractor {

  /**
   * Starts with null usage info. Only updateState writes to it.
   */
  private val stateFlow = MutableStateFlow(SignatureCreationViewState())

  init {
    // Restore any state from savedStateHandle.
    val initialState = savedStateHandle.get<SignatureCreationParams>(SIGNATURE_CREATION_PARAMS)
    // Restore runs before the collector is launched, so the editor is seeded before its state is
    // mirrored back.
    signatureCreationParamsInteractor.restore(initialState ?: SignatureCreationParams())
    viewModelScope.launch {
      // The collection runs in viewModelScope, so it stops when the view model is cleared.
      signatureCreationParamsInteractor.state.collect(SignatureParamsSaver(this@SignatureCreationViewModel))
    }
  }

  private class SignatureParamsSaver(private val viewModel: SignatureCreationViewModel): FlowCollector<SignatureCreationParams> {
    override suspend fun emit(value: SignatureCreationParams) {
      this@SignatureParamsSaver.viewModel.savedStateHandle.set(SIGNATURE_CREATION_PARAMS, value)
    }
  }

  public fun getState(): Flow<SignatureCreationViewState> {
    return this.stateFlow
  }

  fun logLeftBannerDismissed() {
    TapDismissEvent().apply{setActionSurface(ActionSurface.SIGNATURE_REQUESTS_LEFT_BANNER)}.logTo(this.analyticsLogger)
  }

  fun logLeftBannerUpgradeTapped() {
    TapUpgradeAccountEvent().apply{setActionSurface(ActionSurface.SIGNATURE_REQUESTS_LEFT_BANNER)}.logTo(analyticsLogger)
  }

  fun fetchAccountUsageInfo() {
    viewModelScope.apply {
      launch{
        // Each call launches its own collection of the usage flow, and that collection lasts until
        // the view model is cleared.
        hsAccountInfoRepository.accountUsageInfoFlow().collect(AccountUsageCollector(this@SignatureCreationViewModel))
      }
    }
  }

  private class AccountUsageCollector(private val viewModel: SignatureCreationViewModel): FlowCollector<AccountUsageResult> {
    override suspend fun emit(value: AccountUsageResult) {
      when(value) {

        is AccountUsageResult.Success -> viewModel.updateState(SetAccountUsageState(value))
        is AccountUsageResult.Empty -> return
      }
    }
  }

  /**
   * Applies reducer atomically. It reads the current value, computes the next one, and retries if
   * another writer changed stateFlow in between. Because of the retry, reducer may run more than
   * once and should be free of side effects. compareAndSet compares with equals, which for this
   * state means comparing accountUsageInfo.
   */
  private fun updateState(reducer: (SignatureCreationViewState) -> SignatureCreationViewState) {
    var value: SignatureCreationViewState
    do {
      value = stateFlow.value
    } while (!stateFlow.compareAndSet(value, reducer(value)))
  }

}
