package app.auth8;

import com.dropbox.base.http.AccessTokenPair;
import com.google.common.collect.Lists;

import app.auth6.AppKeyPair;
import app.auth6.AuthHeaderBuilder;
import app.crash.CrashReporter;
import app.errors.NetworkException;
import app.errors.ResponseParseException;
import app.errors.RouteNotFoundException;
import app.headers.HeaderBuilder;
import app.hosts.Hosts;
import strings.StringUtils;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * <p>Handles the OAuth request token / access token exchange with Dropbox.</p>
 */
public final class DropboxOAuthSession extends LocaleAwareAuthSession {
    // -----------------------------------------------------------------------------------
    //                               Public Types
    // -----------------------------------------------------------------------------------

    /** Returned from {@link DropboxOAuthSession#requestAuthorization} */
    public static final class AuthorizeInfo
    {
        public final String          url;
        public final AccessTokenPair tokenPair;

        public AuthorizeInfo(String url, AccessTokenPair tokenPair)
        {
            this.url       = url;
            this.tokenPair = tokenPair;
        }
    }

    // -----------------------------------------------------------------------------------
    //                              Fields
    // -----------------------------------------------------------------------------------

    private final Hosts sessionStore;

    /**
     * Holds a request token only for the calling thread during exchangeAccessToken, so other
     * threads keep signing with the stored access token.
     */
    private final ThreadLocal<AccessTokenPair>  tokenPair = new ThreadLocal<AccessTokenPair>();

    DropboxOAuthSession(OkHttpClient client,
                        HeaderBuilder headerBuilder,
                        AppKeyPair appKeyPair,
                        AccessType accessType,
                        Hosts sessionStore)
    {
        super(client, headerBuilder, appKeyPair, accessType);
        this.sessionStore = sessionStore;
    }

    // -----------------------------------------------------------------------------------
    //                                Override Session
    // -----------------------------------------------------------------------------------

    @Override
    public final void handleResponse(Response callback)
    {
        // do nothing
    }

    // -----------------------------------------------------------------------------------
    //                                Override AuthSession
    // -----------------------------------------------------------------------------------

    @Override
    public final AuthHeaderBuilder getAccessToken2()
    {
        // While an exchange runs on this thread, the request token signs the call; otherwise the
        // superclass token is used.
        AuthHeaderBuilder token = tokenPair.get();
        return (token != null) ? token : super.getAccessToken2();
    }

    // -----------------------------------------------------------------------------------
    //                                  Public API
    // -----------------------------------------------------------------------------------

    /**
     * Starts the process of getting authorization from a user.  The returned {@link AuthorizeInfo#url}
     * is the authorization page, and the returned <code>AuthorizeInfo#tokenPair</code> is the request
     * token to be presented later to {@link #exchangeAccessToken(AccessTokenPair,String,String,String)}
     *
     * @param callbackUrl  url that the user should be redirected to after successful authorization, or null.
     */
    public final AuthorizeInfo requestAuthorization(String callbackUrl)
        throws NetworkException, ResponseParseException, RouteNotFoundException
    {
        // The request-token call passes only the callback; verifier, device info and team token
        // are null here.
        HashMap<String, String> vals =
            fetchOAuthParams("/oauth/request_token", callbackUrl, null, null, null);
        AccessTokenPair tokenPair =
            new AccessTokenPair(vals.get("oauth_token"), vals.get("oauth_token_secret"));

        // build the authorization url where the user will authorize us
        String[] params =
            {
                "oauth_token", tokenPair.key,
                "locale"  , getLocale().toString(),
            };
        // The authorize page lives on the web server, while the token calls go to the API server.
        String authorizeUrl = HttpCall.buildUrl(sessionStore.getWebServer(), "/oauth/authorize", params);
        return new AuthorizeInfo(authorizeUrl, tokenPair);
    }

    /**
     * Get an access token by exchanging a previously-obtained request token.
     *
     * @param requestPair  request token retrieved from {@link #requestAuthorization}.
     * @param oAuthVerifier verification token sent back by oauth server redirect, or null.
     * @return user id associated with the newly-authorized access token
     */
    public final String exchangeAccessToken(AccessTokenPair requestPair, String oAuthVerifier,
                                            String deviceInfo, String teamEmmToken)
        throws NetworkException, ResponseParseException, RouteNotFoundException
    {
        // Must be set before fetchOAuthParams so the access_token call is signed with the request
        // token.
        tokenPair.set(requestPair);
        try {
            HashMap<String, String> vals =
                fetchOAuthParams("/oauth/access_token", null, oAuthVerifier, deviceInfo, teamEmmToken);

            // A team token is only reported, not rejected; the uid is still returned.
            if (!StringUtils.isNullOrEmpty(vals.get("team_id"))) {
                CrashReporter.reportException(null, new RuntimeException("Got the access token for a team instead of a user!"), false);
            }
            return vals.get("uid");
        } finally {
            tokenPair.remove();  // don't keep it set so that we use the other access token
        }
    }

    // -----------------------------------------------------------------------------------
    //                              Private Helpers
    // -----------------------------------------------------------------------------------

    private HashMap<String, String> fetchOAuthParams(String urlPart, String callbackUrl,
                                                     String oAuthVerifier, String deviceInfo, String teamEmmToken)
        throws NetworkException, ResponseParseException, RouteNotFoundException
    {
        // Entries alternate key, value and must stay paired. Values may be null, such as
        // oauth_verifier on the request-token call. use_oauth1a is "true" only when a callback url
        // is given.
        ArrayList<String> params = Lists.newArrayList(
            "locale", getLocale().toString(),
            "oauth_callback", callbackUrl,
            "oauth_verifier", oAuthVerifier,
            "use_oauth1a",    callbackUrl != null ? "true" : null
        );

        if (deviceInfo != null) {
            params.add("device_info");
            params.add(deviceInfo);
        }

        if (teamEmmToken != null) {
            params.add("team_emm_token");
            params.add(teamEmmToken);
        }

        String[] paramsArray = new String[params.size()];
        params.toArray(paramsArray);
        String apiServer = sessionStore.getApiServer();
        Request.Builder builder = new Request.Builder();
        builder.url(HttpCall.buildUrl(apiServer, urlPart, paramsArray));
        Request request = signRequest(builder, OAuthSession.ApiVersion.APIV1);
        OkHttpClient client = getCallbacks();
        HttpCall.Exchange callWrapper = new HttpCall.Exchange(this, request, client, false);
        callWrapper.execute();
        ResponseBody response = callWrapper.response().body();

        // A missing body is treated as a parse failure, not a network failure.
        if (response == null) {
            throw new ResponseParseException("Bad response from Dropbox.");
        }

        Scanner sc;
        try {
            // Failing to read the body surfaces as NetworkException.
            sc = new Scanner(response.string()).useDelimiter("&");
        }
        catch (IOException ex)
        {
            throw new NetworkException(ex);
        }

        HashMap<String, String> vals = new HashMap<String, String>();
        while (sc.hasNext())
        {
            // Example: "oauth_token=abc&oauth_token_secret=def" gives two entries. A value
            // containing '=' or an empty value ("a=", split drops the trailing empty part) fails
            // the length check and aborts. A repeated key keeps its last value, and values are not
            // URL-decoded.
            String[] parts = sc.next().split("=");
            if (parts.length != 2) {
                throw new ResponseParseException("Bad query string from Dropbox.");
            }
            vals.put(parts[0], parts[1]);
        }

        // Both calls must return a token pair, even when the caller only needs the uid.
        if (!vals.containsKey("oauth_token") || !vals.containsKey("oauth_token_secret")) {
            throw new ResponseParseException("Did not get tokens from Dropbox");
        }

        // The access token is stored on every access-token exchange, whether or not a verifier was
        // passed; the request-token call stores nothing.
        if ("/oauth/access_token".equals(urlPart)) {
            setAccessToken(new AccessTokenPair(vals.get("oauth_token"), vals.get("oauth_token_secret")));
        }

        return vals;
    }
}
