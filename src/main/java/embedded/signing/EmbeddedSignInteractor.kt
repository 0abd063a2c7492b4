/*
 * Builds an embedded signature request draft from the current creation params on the IO
 * dispatcher. The documents' local files are collected in order, then sent with the signers,
 * title, message and both sign flags to the service. The returned draft is logged and handed back
 * to the suspending caller.
 */
package embedded.signing

import app.scope.AppScope
import app.api.SignatureRequestService
import app.coroutines.DispatcherSet
import app.logging.Logger2
import app.model.SignatureRequestDraftModel
import app.signature.SignatureFetcher
import app.signing.model.SignatureCreationParams
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
internal class EmbeddedSignInteractor(
  private val dispatchers: DispatcherSet,
  private val api: SignatureRequestService
) : SignatureFetcher {
  private val tag = EmbeddedSignInteractor::class.java.simpleName

  override suspend fun fetchSignature(params: SignatureCreationParams): SignatureRequestDraftModel {
    return withContext(dispatchers.io) {
          // mapNotNullTo drops documents whose content is null, so a document that was never
          // copied to a local file is not sent.
          val fileParams = params.selectedDocs.mapNotNullTo(ArrayList()) { it.content }
      Logger2.logDebug(tag, "Files: $fileParams")
          val signers = params.signers
          val title = params.title
          val message = params.message
          val isSelfSign = params.isSelfSign
          val isOnlyOthers = params.isOnlyOthers
          val draft = api.createEmbeddedSignatureRequest(
            fileParams,
            signers,
            title,
            message,
            isSelfSign,
            isOnlyOthers
          )

          Logger2.logDebug(tag, "Draft: $draft")
          draft
        }
  }
}
