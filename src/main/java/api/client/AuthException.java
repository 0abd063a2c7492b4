package api.client;

/**
 * Carries only an error code and message on top of BaseApiException.
 */
public final class AuthException extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public AuthException(String errorCode, String message) {
      super(errorCode, message);
   }
}
