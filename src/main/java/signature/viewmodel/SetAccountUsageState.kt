/*
 * Reducer that replaces the whole creation state with the usage info from a Success result and
 * ignores the previous state. AccountUsageCollector builds it only for Success values.
 */
package signature.viewmodel

import sign.repository.AccountUsageResult

class SetAccountUsageState(private val result : AccountUsageResult) : Function1<SignatureCreationViewState, SignatureCreationViewState> {
  override fun invoke(state: SignatureCreationViewState): SignatureCreationViewState {
    return SignatureCreationViewState((result as AccountUsageResult.Success).value)
  }
}
