/*
 * A state reducer that copies SelfSignSuccessViewState, replacing signature with the captured
 * request and keeping every other field.
 */
package signature.viewmodel

import com.dropbox.hellosign.api.api.model.SignatureRequestModel

internal class UpdateSignatureRequest(private val signatureRequest: SignatureRequestModel
) : Function1<SelfSignSuccessViewState, SelfSignSuccessViewState> {
    override operator fun invoke(it: SelfSignSuccessViewState): SelfSignSuccessViewState {
        return it.copy(signature = signatureRequest)
    }
}
