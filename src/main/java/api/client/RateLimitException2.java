package api.client;

/**
 * A request that failed on the network (no answer from the server), as opposed to an error the
 * server answered with.
 */
public class RateLimitException2 extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public RateLimitException2(Throwable cause) {
      super(null, String.valueOf(cause), cause);
   }
}
