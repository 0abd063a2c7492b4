/*
 * Builds the platform default trust manager over the given key store once, at construction, and
 * forwards all three calls to it unchanged.
 */
package app.tls

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Trusts the certificate chains that lead to a certificate of [keyStore]. */
class KeyStoreTrustManager @Throws(GeneralSecurityException::class) constructor(keyStore: KeyStore) : X509TrustManager {
    /**
     * first() throws NoSuchElementException if the factory yields no X509TrustManager; key store
     * failures in init surface from the constructor as GeneralSecurityException.
     */
    private val delegate: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
        delegate.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) =
        delegate.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
