/*
 * Exception for failures of the account/two_factor/resend route, built from the request id, the
 * request context and a TwoFactorResendError. The error value must be non-null and is used only to
 * build the message.
 */
package app.auth7;

import api.client.UpdateResult;
import api.client.DescriptiveException;

public final class TwoFactorResendException extends DescriptiveException {
    private static final long serialVersionUID = 0L;

    public TwoFactorResendException(
            String requestId,
            UpdateResult requestContext,
            TwoFactorResendError errorValue
    ) {
        super(requestId, buildMessage(requestContext, errorValue, "2/account/two_factor/resend"));
        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
    }
}
