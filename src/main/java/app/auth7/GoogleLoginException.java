/*
 * Exception carrying the GoogleLoginError from the account/google_login route. Its message is
 * built from the request context, the error and the route path.
 */
package app.auth7;

import api.client.UpdateResult;
import api.client.DescriptiveException;

public final class GoogleLoginException extends DescriptiveException {
    private static final long serialVersionUID = 0L;

    /**
     * The error reported by account/google_login.
     */
    public final GoogleLoginError errorValue;

    public GoogleLoginException(
            String requestId,
            UpdateResult requestContext,
            GoogleLoginError errorValue
    ) {
        // Java requires the super call to come first, so the null check on errorValue can only run
        // after buildMessage.
        super(requestId, buildMessage(requestContext, errorValue, "2/account/google_login"));
        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
        this.errorValue = errorValue;
    }
}
