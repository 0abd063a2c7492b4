package api.client;

/**
 * The API server answered with a 5xx status.
 */
public class ServerException extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public ServerException(String requestId, String message) {
      super(requestId, message);
   }

   public ServerException(String requestId, String message, Throwable cause) {
      super(requestId, message, cause);
   }
}
