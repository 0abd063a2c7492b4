package app.signature.state

import app.signature.home.CombinedSignatureRequests
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import kotlinx.coroutines.v0_2

/**
 * Exposes the combined request session; fetching accepts any number of request types.
 */
interface SignatureRequestRepository {

    val session: CombinedSignatureRequests
    val latestRequest: v0_2?

    fun fetchSignatureRequests(vararg types: SignatureRequestType): v0_2
}
