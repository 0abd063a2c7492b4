/*
 * Fetches an attestation nonce for a username from the API on the IO dispatcher and wraps it as an
 * AttestationResult.
 */
package app.login.integrity

import api.client.BaseApiException
import api.ApiV2Client
import app.coroutines.context.contextElementFor
import app.coroutines.DispatcherSet
import app.scope.AppScope
import auth2.AttestationResult
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class RealAttestationDataSource(
    private val dbxAppClient: ApiV2Client,
    dispatchers: DispatcherSet,
) : AttestationDataSource {

    /**
     * Context that combines the IO dispatcher with an element built for this instance; every fetch
     * runs in it.
     */
    private val scope = dispatchers.io + contextElementFor(this)

    override suspend fun fetchAttestationNonce(username: String): AttestationResult {
        return withContext(scope) {
            try {
                val attestationNonce = dbxAppClient.attestation()
                    .getNonce(username)
                    .nonce
                AttestationResult.Success(attestationNonce)
            } catch (e: BaseApiException) {
                // Only BaseApiException becomes Failure; any other exception propagates to the
                // caller.
                AttestationResult.Failure
            }
        }
    }
}
