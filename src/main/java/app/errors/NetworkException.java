/*
 * Checked API exception that keeps the IOException which broke a request as its cause.
 */
package app.errors;

import java.io.IOException;

public class NetworkException extends BaseApiException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 2L;

    public NetworkException(final IOException ex) {
        super(ex);
    }
}
