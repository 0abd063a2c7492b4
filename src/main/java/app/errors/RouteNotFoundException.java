/*
 * Route error type with no logic of its own; both constructors pass the response, and optionally a
 * body, to RouteErrorException.
 */
package app.errors;

import okhttp3.Response;

public final class RouteNotFoundException extends RouteErrorException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    public RouteNotFoundException(final Response route) {
        super(route);
    }

    public RouteNotFoundException(final Response route,
                                  final Object body) {
        super(route, body);
    }
}
