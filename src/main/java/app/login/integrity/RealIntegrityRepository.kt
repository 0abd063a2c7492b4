package app.login.integrity

import app.coroutines.AppCoroutineScope
import app.scope.AppScope
import auth2.AttestationResult
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class RealIntegrityRepository(
    private val attestationDataSource: AttestationDataSource,
    private val integrityTokenDataSource: IntegrityTokenDataSource,
    private val appScope: AppCoroutineScope,
) : IntegrityRepository {
    private val store: xg.l_2<String, String> = yg.m_2(
        xg.b_2.a_2.a { verificationId: String ->
            val attestationNonce = when (val attestationResult = attestationDataSource.fetchAttestationNonce(verificationId)) {
                is AttestationResult.Success -> attestationResult.attestationNonce
                is AttestationResult.Failure -> null
            }

            integrityTokenDataSource.getIntegrityToken(attestationNonce)
        },
    ).apply {
        c(appScope)
        b(xg.i_2.a_2<String, String>().c(10L).b(Of.c_2.j(5, Of.d_2.MINUTES)).a())
    }.a()

    /**
     * The result may be a token or an error string, and callers can only tell them apart by value.
     */
    override suspend fun storeIntegrityToken(verificationId: String): String {
        return zg.a_2.b(store, verificationId)
    }
}
