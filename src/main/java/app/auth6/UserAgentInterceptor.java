/*
 * Rewrites each outgoing request so its User-Agent header holds the configured string, then
 * continues the chain with the rewritten request.
 */
package app.auth6;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        request.getClass();
        Request.Builder builder = request.newBuilder();
        // header() replaces any User-Agent the caller already set, rather than adding a second
        // value.
        builder.header("User-Agent", this.userAgent);
        return chain.proceed(builder.build());
    }
}
