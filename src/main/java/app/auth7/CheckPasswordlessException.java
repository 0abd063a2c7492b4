/*
 * Exception carrying a CheckPasswordlessError, with a message built from the user message, that
 * error and the check_passwordless_state route.
 */
package app.auth7;

public final class CheckPasswordlessException extends api.client.DescriptiveException {
    private static final long serialVersionUID = 0L;
    public CheckPasswordlessException(final String requestId, final api.client.UpdateResult userMessage, final CheckPasswordlessError errorValue) {
        super(requestId, api.client.DescriptiveException.buildMessage(userMessage, errorValue, "2/account/check_passwordless_state"));
        // The null check can only follow the super call, because that call must come first.
        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
    }
}
