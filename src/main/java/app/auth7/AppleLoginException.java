/*
 * Carries the AuthError returned by the Apple login route in a public final field, alongside the
 * request id and a message built for that route.
 */
package app.auth7;

import api.client.DescriptiveException;
import api.client.UpdateResult;

/**
 * The route error of 2/account/apple_login.
 */
public final class AppleLoginException extends DescriptiveException {
    private static final long serialVersionUID = 0L;

    public final AuthError error;

    public AppleLoginException(String requestId, UpdateResult userMessage, AuthError errorValue) {
        super(requestId, buildMessage(userMessage, errorValue, "2/account/apple_login"));
        // Java needs the super call first, so a null errorValue is rejected only after the message
        // has been built.
        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
        this.error = errorValue;
    }
}
