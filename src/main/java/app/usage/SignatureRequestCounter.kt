/*
 * Counts sent and viewed signature requests in UserBehaviorStorage and mirrors the current counts
 * in a StateFlow. The flow starts from the stored counts at construction. getBehaviorState
 * increments the counter that matches the event, re-reads both counts from storage and publishes
 * them.
 */
package app.usage

import app.scope.AppScope
import app.behavior.SignatureRequestEvent
import app.behavior.UserBehaviorState
import app.behavior.UserBehaviorStateProvider
import app.behavior.UserBehaviorStorage
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@SingleIn(AppScope::class)
class SignatureRequestCounter(
  private val store: UserBehaviorStorage,
) : UserBehaviorStateProvider {

  private val stateFlow = MutableStateFlow(
    UserBehaviorState(
      numSignatureRequestsSent = store.getNumSignatureRequestsSent(),
      numSignatureRequestsViewed = store.getNumSignatureRequestsViewed(),
    )
  )

  val state: StateFlow<UserBehaviorState> = stateFlow

  override fun getBehaviorState(event: SignatureRequestEvent): UserBehaviorState {
    when (event) {
      SignatureRequestEvent.SignatureRequestSent -> {
        // Read-then-write through storage: a stored count of 2 becomes 3.
        store.setNumSignatureRequestsSent(store.getNumSignatureRequestsSent() + 1L)
      }
      SignatureRequestEvent.SignatureRequestDetailsViewed -> {
        store.setNumSignatureRequestsViewed(store.getNumSignatureRequestsViewed() + 1L)
      }
    }
    val state = UserBehaviorState(
      numSignatureRequestsSent = store.getNumSignatureRequestsSent(),
      numSignatureRequestsViewed = store.getNumSignatureRequestsViewed(),
    )
    // Publishes the same snapshot that is returned, so collectors of state and the caller see
    // equal counts.
    stateFlow.update { state }
    return state
  }

}
