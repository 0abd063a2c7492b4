/*
 * Carries the request id and a message built from the user message, the error value and the finish
 * route; a null error value throws NullPointerException after the superclass constructor has run.
 */
package app.auth9;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class LoginViaEmailFinishException extends DescriptiveException {
    private static final long serialVersionUID = 0;

    public LoginViaEmailFinishException(String requestId, UpdateResult userMessage, LoginViaEmailFinishError errorValue) {
        super(requestId, DescriptiveException.buildMessage(userMessage, errorValue, "2/login_via_email/login_via_email_finish"));
        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
    }
}
