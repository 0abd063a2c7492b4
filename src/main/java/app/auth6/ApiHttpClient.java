/*
 * Builds OkHttp client builders that load a key store from the app's assets once, in the
 * constructor, and then reuse its trust manager, socket factory and one connection pool for every
 * builder. Each builder gets fixed 30-second connect and read timeouts, then the caller's
 * interceptors, then the allowed and denied interceptors held in the Scopes object, in that order.
 */
package app.auth6;

import android.content.res.AssetManager;

import app.tls.KeyStoreTrustManager;
import app.tls.TlsSetup;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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
     * Shared by every builder this instance creates, so their clients reuse idle connections: at
     * most 20 are kept idle, each evicted after 20 seconds unused.
     */
    private final ConnectionPool connectionPool = new ConnectionPool(20, 20000L, TimeUnit.MILLISECONDS);
    private Scopes interceptors;

    public ApiHttpClient(AssetManager assetManager, MasterAccountRecord config,
            Scopes interceptors) {
        try {
            KeyStore keyStore = TlsSetup.loadKeyStore(assetManager);
            trustManager = new KeyStoreTrustManager(keyStore);
            sslSocketFactory = TlsSetup.createSslSocketFactory(trustManager);
        } catch ( IOException | GeneralSecurityException e) {
            // Key store or TLS setup failures are rethrown unchecked, so construction fails
            // outright instead of leaving the TLS fields null.
            throw new RuntimeException(e);
        }
        this.config = config;
        this.interceptors = interceptors;
    }

    public final OkHttpClient.Builder createClientBuilder(List<Interceptor> interceptors) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.connectionPool(connectionPool);
        clientBuilder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS);

        for (Interceptor interceptor: interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);


        // Elements are cast to Interceptor, so a Scopes set holding anything else fails here with
        // a ClassCastException.
        for (Object interceptor: this.interceptors.getAllowed()) {
            clientBuilder.addInterceptor((Interceptor) interceptor);
        }

        for (Object interceptor: this.interceptors.getDenied()) {
            clientBuilder.addInterceptor((Interceptor) interceptor);
        }

        return clientBuilder;
    }
}
