/*
 * Contract for fetching an attestation nonce for a given username.
 */
package app.login.integrity

import auth2.AttestationResult

interface AttestationDataSource {
    suspend fun fetchAttestationNonce(username: String): AttestationResult
}
