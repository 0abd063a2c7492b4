/*
 * Route error type that hands the response and its error body straight to RouteErrorException,
 * adding no behaviour.
 */
package app.errors;

import okhttp3.Response;

public final class RouteResponseException extends RouteErrorException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    public RouteResponseException(final Response route,
                                  final Object body) {
        super(route, body);
    }
}
