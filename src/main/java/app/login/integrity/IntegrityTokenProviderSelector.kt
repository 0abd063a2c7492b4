/*
 * Picks the integrity token backend from a flag fixed at construction: Play Integrity when
 * usePlayIntegrity is true, otherwise SafetyNet.
 */
package app.login.integrity

import app.scope.AppScope
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.play.core.integrity.IntegrityManager
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class IntegrityTokenProviderSelector(
    private val integrityManager: IntegrityManager,
    private val safetyNetApiKey: String,
    private val safetyNetClient: SafetyNetClient,
    private val usePlayIntegrity: Boolean,
    private val logger: ConversionResult,
) : IntegrityTokenProvider {
    /**
     * A new provider is built on every call, but because the flag is a constructor value, one
     * instance always uses the same backend.
     */
    override suspend fun requestIntegrityToken(encodedNonce: ByteArray): String {
        return (
            if (usePlayIntegrity) {
                PlayIntegrityProvider(integrityManager, logger)
            } else {
                SafetyNetTokenProvider(safetyNetClient, safetyNetApiKey)
            }
        ).requestIntegrityToken(encodedNonce)
    }
}
