package api.client;

/**
 * Carries only an error code and message on top of ApiFailure.
 */
public final class AuthException extends ApiFailure {
   private static final long serialVersionUID = 0L;

   public AuthException(String errorCode, String message) {
      super(errorCode, message);
   }
}
