/*
 * Exception with only an error code and message, adding nothing to its base.
 */
package api.client;

public final class ApiError extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public ApiError(String errorCode, String message) {
      super(errorCode, message);
   }
}
