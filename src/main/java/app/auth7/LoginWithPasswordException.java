/*
 * Exception carrying the LoginError from the 2/account/login_with_password route, with a message
 * built from the request info, that error and the route name.
 */
package app.auth7;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class LoginWithPasswordException extends DescriptiveException {
    private static final long serialVersionUID = 0L;

    public final LoginError error;

    public LoginWithPasswordException(String requestId, UpdateResult requestInfo, LoginError errorValue) {
        super(requestId, buildMessage(requestInfo, errorValue, "2/account/login_with_password"));
        // This check runs only after super has built the message from errorValue.
        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }

        this.error = errorValue;
    }
}
