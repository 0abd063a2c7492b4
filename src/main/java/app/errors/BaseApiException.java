/*
 * Checked root of the API exception types; subclasses pass a message, a wrapped cause, or use the
 * protected no-argument form.
 */
package app.errors;

public class BaseApiException extends Exception {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    protected BaseApiException() {
    }

    public BaseApiException(final String message) {
        super(message);
    }

    public BaseApiException(final Throwable cause) {
        super(cause);
    }
}
