/*
 * Carries a parsed ErrorResponse as the typed payload of a DescriptiveException whose message is
 * built from the request id, update result and that response.
 */
package billing3;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class ErrorException extends DescriptiveException {
    private static final long serialVersionUID = 0;
    public final ErrorResponse errorValue;

    public ErrorException(String requestId, String userMessage, UpdateResult updateResult, ErrorResponse errorResponse) {
        super(userMessage, DescriptiveException.buildMessage(updateResult, errorResponse, requestId));
        if (errorResponse != null) {
            this.errorValue = errorResponse;
            return;
        }
        // A null response is refused only after the superclass has been constructed.
        throw new NullPointerException("errorValue");
    }
}
