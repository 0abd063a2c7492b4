package app.errors;

import http.HttpResponse;

public final class RouteResponseException extends RouteErrorException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    /**
     * Passes the response and its error body on to RouteErrorException.
     */
    public RouteResponseException(final HttpResponse route,
                                  final Object body) {
        super(route, body);
    }
}
