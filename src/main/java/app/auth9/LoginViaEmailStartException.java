/*
 * Carries the request id, a message built from the user message, the error and the start route,
 * and keeps the error itself in the public error field; a null error throws a NullPointerException
 * named errorValue.
 */
package app.auth9;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class LoginViaEmailStartException extends DescriptiveException {
    private static final long serialVersionUID = 0;
    public final LoginViaEmailStartError error;

    public LoginViaEmailStartException(String requestId, UpdateResult userMessage, LoginViaEmailStartError error) {
        super(requestId, DescriptiveException.buildMessage(userMessage, error, "2/login_via_email/login_via_email_start"));
        if (error == null) {
            throw new NullPointerException("errorValue");
        }
        this.error = error;
    }
}
