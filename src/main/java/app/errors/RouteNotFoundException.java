package app.errors;

import http.HttpResponse;

public final class RouteNotFoundException extends RouteErrorException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    /**
     * For responses with no error body. The other overload also passes the body.
     */
    public RouteNotFoundException(final HttpResponse route) {
        super(route);
    }

    public RouteNotFoundException(final HttpResponse route,
                                  final Object body) {
        super(route, body);
    }
}
