/*
 * Exception for a failed two-factor verify call. Its message is built from the request info, the
 * error and the route "2/account/two_factor/verify", and a null error is refused.
 */
package app.auth7;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class TwoFactorVerifyException extends DescriptiveException {
    private static final long serialVersionUID = 0L;

    public TwoFactorVerifyException(String message, UpdateResult requestInfo, TwoFactorError errorValue) {
        super(message, buildMessage(requestInfo, errorValue, "2/account/two_factor/verify"));

        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
    }
}
