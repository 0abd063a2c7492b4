package api.client;

/**
 * A route error (HTTP 409): the decoded error value, with the request id and the user message.
 */
public class WrappedException extends BaseApiException {
   private static final long serialVersionUID = 0L;
   private final transient Object errorValue;
   private final UpdateResult userMessage;

   public WrappedException(String requestId, UpdateResult userMessage, Object errorValue) {
      super(requestId, "route error: " + errorValue);
      this.userMessage = userMessage;
      this.errorValue = errorValue;
   }

   public final String getRequestId() {
      return getErrorCode();
   }

   public final UpdateResult getUserMessage() {
      return this.userMessage;
   }

   public final Object getErrorValue() {
      return this.errorValue;
   }
}
