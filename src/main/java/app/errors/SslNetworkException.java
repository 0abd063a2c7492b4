/*
 * NetworkException narrowed to SSLException causes, so callers can catch SSL failures apart from
 * other I/O errors.
 */
package app.errors;

import javax.net.ssl.SSLException;

public final class SslNetworkException extends NetworkException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    public SslNetworkException(final SSLException ex) {
        super(ex);
    }
}
