package safetynet;

public final class TokenClient extends tb.i_2<TokenResultApi> {

    /**
     * Returns the token of the TokenResultApi value returned by a().
     */
    public final String fetchToken() {
        return a().getToken();
    }
}
