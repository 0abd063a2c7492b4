package app.auth6;

import android.content.res.AssetManager;

import app.tls.KeyStoreTrustManager;
import app.tls.TlsSetup;
import eg.u_2;
import eg.w_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

/** Creates HTTP client builders that share one connection pool, use the trust store loaded from the app's assets
 * and carry the configured interceptors.
 */
public final class ApiHttpClient {

    private KeyStoreTrustManager trustManager;
    private SSLSocketFactory sslSocketFactory;
    private final MasterAccountRecord config;

    /**
     * Shared by every builder this instance creates; separate ApiHttpClient instances do not share
     * it.
     */
    private final w.e_2 connectionPool = new w.e_2(20, 20000L, TimeUnit.MILLISECONDS);
    private Scopes interceptors;

    public ApiHttpClient(AssetManager assetManager, MasterAccountRecord config,
            Scopes interceptors) {
        // Any I/O or security failure aborts construction with a RuntimeException, so no client
        // exists without a trust manager and socket factory.
        try {
            KeyStore keyStore = TlsSetup.loadKeyStore(assetManager);
            trustManager = new KeyStoreTrustManager(keyStore);
            sslSocketFactory = TlsSetup.createSslSocketFactory(trustManager);
        } catch ( IOException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        this.config = config;
        this.interceptors = interceptors;
    }

    /**
     * Returns a builder rather than a client. Interceptors go in this order: the given list, then
     * getAllowed, then getDenied.
     */
    public final w_2.a_2 createClientBuilder(List<u_2> interceptors) {
        w_2.a_2 clientBuilder = new w_2.a_2();

        clientBuilder.c(connectionPool);
        // 30000 ms is 30 seconds.
        clientBuilder.b(30000L, TimeUnit.MILLISECONDS);
        clientBuilder.J(30000L, TimeUnit.MILLISECONDS);

        for (u_2 interceptor: interceptors) {
            clientBuilder.a(interceptor);
        }
        // The socket factory was built from this same trust manager, so the two are always set as
        // a pair.
        clientBuilder.L(sslSocketFactory, trustManager);


        for (u_2 interceptor: this.interceptors.getAllowed()) {
            clientBuilder.a(interceptor);
        }

        for (u_2 interceptor: this.interceptors.getDenied()) {
            clientBuilder.a(interceptor);
        }

        return clientBuilder;
    }
}
