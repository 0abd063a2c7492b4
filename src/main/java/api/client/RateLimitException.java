package api.client;

/**
 * Subclass of ApiException, so catching ApiException also catches this.
 */
public final class RateLimitException extends ApiException {
   private static final long serialVersionUID = 0L;

   public RateLimitException(String errorCode, String message) {
      super(errorCode, message);
   }
}
