/*
 * Adds headers from a HeaderBuilder before AuthSession writes the Authorization header. Both
 * intercepted and signed requests are tagged with RequestTagger. signRequest runs the beginRequest
 * and clearSession hooks first, so subclasses can act before any header is written.
 */
package app.auth8;

import app.auth6.AppKeyPair;
import app.headers.HeaderBuilder;
import app.icons.RequestTagger;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Locale;

public abstract class LocaleAwareAuthSession extends AuthSession {
    private final HeaderBuilder localeSource;

    protected LocaleAwareAuthSession(OkHttpClient httpClient, HeaderBuilder headerBuilder, AppKeyPair appKeyPair, OAuthSession.AccessType accessType) {
        super(appKeyPair, accessType, httpClient);
        this.localeSource = headerBuilder;
    }

    @Override // app.auth8.OAuthSession
    public final Request intercept(Request request) {
        RequestTagger.tag(request);
        return request;
    }

    @Override // app.auth8.AuthSession
    public final Request signRequest(Request.Builder builder, OAuthSession.ApiVersion apiVersion) {
        // The header builder is told whether the target is API v2, and every other version passes
        // false.
        boolean z = apiVersion == OAuthSession.ApiVersion.APIV2;
        beginRequest();
        clearSession();
        this.localeSource.addHeaders(builder, z, false, null);
        // Tags the built request rather than the builder, so the tag covers the Authorization
        // header as well.
        Request request = super.signRequest(builder, apiVersion);
        RequestTagger.tag(request);
        return request;
    }

    public final Locale getLocale() {
        return this.localeSource.getLocale();
    }
}
