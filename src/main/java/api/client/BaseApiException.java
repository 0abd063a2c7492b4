/*
 * Base exception that stores an error code beside the standard message and optional cause; the
 * code is fixed at construction and read through getErrorCode.
 */
package api.client;

public class BaseApiException extends Exception {
   private static final long serialVersionUID = 0L;
   private final String errorCode;

   public BaseApiException(String errorCode, String message) {
      super(message);
      this.errorCode = errorCode;
   }

   public BaseApiException(String errorCode, String message, Throwable cause) {
      super(message, cause);
      this.errorCode = errorCode;
   }

   public final String getErrorCode() {
      return this.errorCode;
   }
}
