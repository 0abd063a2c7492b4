package app.system;

/**
 * Holds the wrapper for an exception caught where none was expected
 * (see com.dropbox.base.error.CategorizedException.SystemException).
 */
public final class Errors {
    private Errors() {
    }

    public static class UnexpectedException extends Exception {
        public static final long serialVersionUID = 1L;

        public UnexpectedException(Throwable cause) {
            super(cause);
        }
    }
}
