package auth;

/**
 * The API refused the request's credentials (HTTP 401): the token is missing, bad or revoked.
 */
public class AuthError extends api.client.BaseApiException {
   private static final long serialVersionUID = 0L;

   public AuthError(String requestId, String message) {
      super(requestId, message);
   }
}
