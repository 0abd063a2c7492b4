/*
 * Each call serializes the argument with its serializer and builds a POST, adding Authorization
 * and User-Agent only when those values are non-null. It then runs the call synchronously and
 * reads the request id header, the status code and the whole body before the response closes. Only
 * then is the status mapped to a result or an exception. The host table passed in is held only to
 * be returned by getHost.
 */
package rpc;

import api.client.ApiException2;
import api.client.ContentException;
import api.client.ErrorWrapper;
import api.client.RateLimitException2;
import api.client.ServerException;
import api.client.WrappedException;
import app.hosts.Hosts;
import app.json.JsonFieldWriter;
import auth.AuthError;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

/**
 * The RPC transport of the v2 API: a call posts the argument as JSON to {@code <host>/<route>} (at
 * {@link Hosts#url}) and reads the answer with the result serializer. HTTP 409 is a route
 * error, decoded with the error serializer and thrown as WrappedException; 401 is AuthError, 429 a rate
 * limit and a failed connection RateLimitException2, 5xx a server error.
 */
public class RawClient {
    /**
     * Every request body is sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient http;
    private final Hosts hosts;
    private final String accessToken;
    private final String userAgent;

    public RawClient(OkHttpClient http, Hosts hosts, String accessToken, String userAgent) {
        this.http = http;
        this.hosts = hosts;
        this.accessToken = accessToken;
        this.userAgent = userAgent;
    }

    public final Hosts getHost() {
        return hosts;
    }

    /** The URL of a route on a host. */
    public static String url(String host, String route) {
        // The route is appended after a single slash, so a route that already starts with a slash
        // yields a double slash.
        return Hosts.url(host) + "/" + route;
    }

    @SuppressWarnings("unchecked")
    public <A, R, E> R rpcStyle(String host, String route, A arg, JsonFieldWriter<A> argSerializer,
                                JsonFieldWriter<R> resultSerializer, JsonFieldWriter<E> errorSerializer)
            throws WrappedException, AuthError, ApiException2, RateLimitException2, ServerException, ContentException {
        String body = argSerializer.toJson(arg, false);
        Request.Builder request = new Request.Builder()
                .url(url(host, route))
                .post(RequestBody.create(body, JSON));
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        String requestId;
        int code;
        String text;
        // The body is read in full inside try-with-resources, so the response is closed before any
        // status handling, and the three captured values are all that later steps use.
        try (Response response = http.newCall(request.build()).execute()) {
            requestId = response.header("X-Dropbox-Request-Id");
            code = response.code();
            text = response.body().string();
        } catch (IOException e) {
            // An I/O failure of the call itself, before any status is known, is reported as
            // RateLimitException2 rather than as an API error.
            throw new RateLimitException2(e);
        }
        // Only the 200 and 409 branches parse JSON, so only they can raise the IOException that
        // becomes ContentException; every other code keeps the raw body text.
        try {
            if (code == 200) {
                return resultSerializer.deserialize(text);
            }
            if (code == 409) {
                // For a 409 the body is decoded into the route's error type, and the thrown
                // exception carries the request id, the user message and that error.
                ErrorWrapper<E> wrapper = (ErrorWrapper<E>) new ErrorWrapper.ErrorWrapperSerializer<>(errorSerializer).deserialize(text);
                throw new WrappedException(requestId, wrapper.getUserMessage(), wrapper.getError());
            }
        } catch (IOException e) {
            throw new ContentException(requestId, "bad JSON from " + route + ": " + e.getMessage(), e);
        }
        // These checks run only after the JSON block, so a 401, 429 or 5xx answer is never parsed
        // and its body text is passed on unchanged.
        if (code == 401) {
            throw new AuthError(requestId, text);
        }
        if (code == 429) {
            throw new RateLimitException2(new ApiException2(requestId, text));
        }
        // Any code of 500 or more, e.g. 503, is a server error; codes such as 400 or 404 fall
        // through to the general ApiException2 that names the code, the route and the body.
        if (code >= 500) {
            throw new ServerException(requestId, text);
        }
        throw new ApiException2(requestId, "HTTP " + code + " from " + route + ": " + text);
    }
}
