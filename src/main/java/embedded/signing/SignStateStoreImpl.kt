/*
 * Holds the signature-creation params in one StateFlow and changes them through copy-based updates
 * that observers see through state. restore must run before any other call, because it creates the
 * flow that every update and copy reads, and the lateinit field throws until then. Each setter
 * builds a new params value with one or two fields changed.
 */
package embedded.signing

import app.scope.AppScope
import app.model.SignatureRequestDraftModel
import app.model.SignerModel
import app.model.UserState
import app.signature.SignatureDraftEditor
import app.signing.model.SelectedDocInfo
import app.signing.model.SignatureCreationParams
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@SingleIn(AppScope::class)
internal class SignStateStoreImpl(
  private val clock: Clock,
  private val user: UserState.LoggedInUser
) : SignatureDraftEditor {

  private val dateFormatter = lazy { DateTimeFormatter.ofPattern("yyyyMMddHHmm") }

  private lateinit var _stateFlow: MutableStateFlow<SignatureCreationParams>

  // Retries until the new state is swapped in atomically.
  private fun updateState(block: (SignatureCreationParams) -> SignatureCreationParams) {
    while (true) {
      val value = _stateFlow.value
      // block is invoked again after each failed swap, so it may run more than once for a single
      // update.
      if (_stateFlow.compareAndSet(value, block.invoke(value))) break
    }
  }

  /**
   * Replaces selectedDocs with a mutable copy of docs; signers are untouched.
   */
  override fun setSigners(docs: List<SelectedDocInfo>) {
    updateState {
      it.copy(selectedDocs = docs.toMutableList())
    }
  }

  override fun addSigner(doc: SelectedDocInfo) {
    updateState {
      val docs = it.selectedDocs.toMutableList()
      docs.add(doc)
      it.copy(selectedDocs = docs)
    }
  }

  override fun setTitle(title: String) = updateState { it.copy(title = title) }

  override fun reset() {
    val now = LocalDateTime.now(clock)
    val dateString = now.format(dateFormatter.value)
    // The title is the minute-precision timestamp followed by the user name. reset changes only
    // the title, leaving docs, signers and flags as they were.
    val fileName = "Acme_Docs_${dateString}_${user.userName}"
    updateState {
      it.copy(title = fileName)
    }
  }

  override fun setMessage(message: String) = updateState { it.copy(message = message) }

  override fun setRequest(signatureRequest: SignatureRequestModel) {
    updateState { it.copy(createdSignature = signatureRequest) }
  }

  override fun setFields(fields: List<SignerModel>) {
    updateState { it.copy(signers = fields) }
  }

  override fun save() {
    updateState {
      // Only a self-sign draft has title and message emptied and the flag cleared; any other draft
      // is returned unchanged.
      if (it.isSelfSign) {
        it.copy(title = "", message = "", isSelfSign = false)
      } else {
        it
      }
    }
  }

  /**
   * Returns the current value itself; later updates swap in new values rather than altering this
   * one.
   */
  override fun copy(): SignatureCreationParams = _stateFlow.value

  override val state: StateFlow<SignatureCreationParams>
  get() = _stateFlow

  /**
   * Sets the pair of flags that setEditable and save later read or change.
   */
  override fun validate() {
    updateState {
      it.copy(isSelfSign = true, isOnlyOthers = false)
    }
  }

  override fun setResult(draftModel: SignatureRequestDraftModel) {
    updateState { it.copy(signatureDraft = draftModel) }
  }

  override fun restore(restored: SignatureCreationParams) {
    _stateFlow = MutableStateFlow(restored)
  }

  override fun setEditable(editable: Boolean) {
    updateState {
      // The editor step sets this too, so a self-sign draft stays one.
      it.copy(isOnlyOthers = editable)
    }
  }
}
