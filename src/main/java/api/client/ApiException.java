/*
 * Exception carrying an error code and message, optionally with a cause; AccountResponseHandler
 * throws one for every non-200 response.
 */
package api.client;

public class ApiException extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public ApiException(String errorCode, String message) {
      super(errorCode, message);
   }

   public ApiException(String errorCode, String message, Exception cause) {
      super(errorCode, message, cause);
   }
}
