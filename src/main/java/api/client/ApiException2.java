package api.client;

/**
 * A request that failed on the network or with an HTTP status the API does not define.
 */
public class ApiException2 extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public ApiException2(String requestId, String message) {
      super(requestId, message);
   }

   public ApiException2(String requestId, String message, Throwable cause) {
      super(requestId, message, cause);
   }
}
