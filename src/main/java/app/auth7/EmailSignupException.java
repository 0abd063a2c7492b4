/*
 * Exception that holds the decoded signup error. Its message is built from the request info, the
 * error and the fixed route "2/account/google_signup", and a null error is refused after super has
 * run.
 */
package app.auth7;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class EmailSignupException extends DescriptiveException {
    private static final long serialVersionUID = 0L;
    public final EmailSignupError errorValue;

    public EmailSignupException(String message, UpdateResult requestInfo, EmailSignupError errorValue) {
        super(message, buildMessage(requestInfo, errorValue, "2/account/google_signup"));

        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
        this.errorValue = errorValue;
    }
}
