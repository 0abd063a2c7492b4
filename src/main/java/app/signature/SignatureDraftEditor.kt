/*
 * Declares editing of a signature request draft. Its current SignatureCreationParams are observed
 * through a StateFlow, changed by setters, checked by validate, and saved or cleared by save and
 * reset.
 */
package app.signature

import app.model.SignatureRequestDraftModel
import app.model.SignerModel
import app.signing.model.SelectedDocInfo
import app.signing.model.SignatureCreationParams
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import kotlinx.coroutines.flow.StateFlow

interface SignatureDraftEditor {
    val state: StateFlow<SignatureCreationParams>
    fun validate()
    /**
     * copy returns the same type that state holds, so a snapshot can later be handed back to
     * restore.
     */
    fun copy(): SignatureCreationParams
    fun restore(params: SignatureCreationParams)

    fun setEditable(editable: Boolean)
    fun setSigners(signers: List<SelectedDocInfo>)
    fun addSigner(contact: SelectedDocInfo)
    fun save()

    fun setResult(signersModel: SignatureRequestDraftModel)

    fun setMessage(message: String)
    fun setTitle(title: String)

    fun reset()
    fun setFields(fields: List<SignerModel>)
    fun setRequest(request: SignatureRequestModel)
}
