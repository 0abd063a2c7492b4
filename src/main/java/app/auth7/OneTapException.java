/*
 * Exception for the route error of 2/account/register_or_sign_in_with_1tap: super gets a message
 * built from the user message, the error code and the route name, and a null code is refused with
 * a NullPointerException.
 */
package app.auth7;

import api.client.DescriptiveException;
import api.client.UpdateResult;

/**
 * The route error of 2/account/register_or_sign_in_with_1tap.
 */
public final class OneTapException extends DescriptiveException {
    private static final long serialVersionUID = 0L;

    public final TokenErrorCode errorType;

    public OneTapException(String requestId, UpdateResult userMessage, TokenErrorCode errorValue) {
        super(requestId, buildMessage(userMessage, errorValue, "2/account/register_or_sign_in_with_1tap"));
        if (errorValue == null) {
            throw new NullPointerException("errorValue");
        }
        this.errorType = errorValue;
    }
}
