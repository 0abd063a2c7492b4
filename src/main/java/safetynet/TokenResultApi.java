package safetynet;

/**
 * Deprecated result type that exposes only a token string, which TokenClient reads.
 */
@Deprecated
public interface TokenResultApi extends tb.j_2 {
    String getToken();
}
