/*
 * Caches integrity tokens per verification id in an in-memory Store. On a miss, the fetcher first
 * gets an attestation nonce, maps a failed fetch to null, and passes the result to the token data
 * source, which turns a null nonce into NONCE_ERROR. Results equal to an IntegrityTokenError code
 * are still returned, but they are then dropped from the cache.
 */
package app.login.integrity

import app.coroutines.AppCoroutineScope
import app.scope.AppScope
import auth2.AttestationResult
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

@SingleIn(AppScope::class)
class RealIntegrityRepository(
    private val attestationDataSource: AttestationDataSource,
    private val integrityTokenDataSource: IntegrityTokenDataSource,
    private val appScope: AppCoroutineScope,
) : IntegrityRepository {
    private val store: Store<String, String> = StoreBuilder.from(
        Fetcher.of { verificationId: String ->
            val attestationNonce = when (val attestationResult = attestationDataSource.fetchAttestationNonce(verificationId)) {
                is AttestationResult.Success -> attestationResult.attestationNonce
                is AttestationResult.Failure -> null
            }

            integrityTokenDataSource.getIntegrityToken(attestationNonce)
        },
    ).apply {
        scope(appScope)
        // Keeps at most 10 entries, and each one expires five minutes after it was written.
        cachePolicy(MemoryPolicy.builder<String, String>().setMaxSize(10L).setExpireAfterWrite(5.minutes).build())
    }.build()

    override suspend fun storeIntegrityToken(verificationId: String): String {
        // A cached value is returned while it is inside its five-minute window; otherwise the
        // fetcher runs. For example, a failed nonce fetch yields NONCE_ERROR, which the caller
        // still receives.
        return store.get(verificationId).also { token ->
            // An error code is not kept, so the next call for this id fetches again.
            if (RealIntegrityTokenDataSource.IntegrityTokenError.values().any { it.code == token }) store.clear(verificationId)
        }
    }
}
