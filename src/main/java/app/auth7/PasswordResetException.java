package app.auth7;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class PasswordResetException extends DescriptiveException {
    private static final long serialVersionUID = 0L;

    /**
     * The error value for 2/account/password_reset.
     */
    public final PasswordResetError error;

    /**
     * The exception for 2/account/password_reset.
     *
     * @param message The error message.
     * @param requestInfo Used together with the error value to build the
     *     detailed message.
     * @param errValue The error value; must not be {@code null}.
     */
    public PasswordResetException(String message,
                                  UpdateResult requestInfo,
                                  PasswordResetError errValue) {
        // The super call must come first, so buildMessage receives errValue before the null check
        // below.
        super(message, buildMessage(requestInfo, errValue, "2/account/password_reset"));
        // A null errValue fails here, so error is never null on a built exception.
        if (errValue == null) {
            throw new NullPointerException("errorValue");
        }
        this.error = errValue;
    }
}
