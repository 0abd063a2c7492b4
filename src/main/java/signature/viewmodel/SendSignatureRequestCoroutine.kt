/*
 * A suspend function object that, when run in a coroutine scope, asks the view model to create a
 * signature request draft from the state and params it captured.
 */
package signature.viewmodel

import app.signing.model.SignatureCreationParams
import kotlinx.coroutines.CoroutineScope

internal class SendSignatureRequestCoroutine(
   private val viewModel: SignatureCreationViewModel2,
   private val state: ReviewAndSendSignatureViewState,
   private val draft: SignatureCreationParams,
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      viewModel.createSignatureRequestDraft(state, draft)
   }
}
