package app.errors;

import java.util.Map;

import okhttp3.Response;

/**
 * An API route answered with an error status: the message names the status, the URL and the error body, if any.
 */
public class RouteErrorException extends BaseApiException {
    private static final long serialVersionUID = 1L;

    /** The parsed error body when it is a JSON object, else null. */
    protected final Map errorBody;

    public RouteErrorException(final Response route) {
        this(route, null);
    }

    public RouteErrorException(final Response route, final Object body) {
        super("HTTP " + route.code() + " from " + route.request().url() + (body == null ? "" : ": " + body));
        this.errorBody = body instanceof Map ? (Map) body : null;
    }
}
