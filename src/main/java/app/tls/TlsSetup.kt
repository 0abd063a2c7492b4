package app.tls

import android.content.res.AssetManager
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/** Builds the TLS pieces of the API HTTP clients from the certificates the app ships in its assets. */
object TlsSetup {
    /** The assets folder whose files are the trusted certificates (X.509, PEM or DER). */
    const val CERTIFICATES_DIR = "certs"

    /** A key store holding every certificate found under [CERTIFICATES_DIR]; empty when there are none. */
    @JvmStatic
    @Throws(IOException::class, GeneralSecurityException::class)
    fun loadKeyStore(assets: AssetManager): KeyStore {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        val factory = CertificateFactory.getInstance("X.509")
        for (name in assets.list(CERTIFICATES_DIR).orEmpty()) {
            assets.open("$CERTIFICATES_DIR/$name").use { input ->
                factory.generateCertificates(input).forEachIndexed { index, certificate ->
                    keyStore.setCertificateEntry("$name-$index", certificate)
                }
            }
        }
        return keyStore
    }

    /** A TLS socket factory that trusts what [trustManager] trusts. */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun createSslSocketFactory(trustManager: KeyStoreTrustManager): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return context.socketFactory
    }
}
