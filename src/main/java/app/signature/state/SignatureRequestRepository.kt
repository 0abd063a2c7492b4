/*
 * Exposes combined signature request data and the latest fetch job; fetching takes any number of
 * request types and returns its job.
 */
package app.signature.state

import app.signature.home.CombinedSignatureRequests
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import kotlinx.coroutines.Job

interface SignatureRequestRepository {

    val session: CombinedSignatureRequests
    val latestRequest: Job?

    fun fetchSignatureRequests(vararg types: SignatureRequestType): Job
}
