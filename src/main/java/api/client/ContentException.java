package api.client;

/**
 * A body the client could not read or write as JSON.
 */
public class ContentException extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public ContentException(String requestId, String message) {
      super(requestId, message);
   }

   public ContentException(String requestId, String message, Throwable cause) {
      super(requestId, message, cause);
   }
}
