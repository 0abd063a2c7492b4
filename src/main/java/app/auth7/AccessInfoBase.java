package app.auth7;

/**
 * Base of the results that carry the access info (user id and access token) of a signed-in account.
 */
class AccessInfoBase {
    protected final OAuthTokenRequest accessInfo;

    AccessInfoBase(OAuthTokenRequest accessInfo) {
        if (accessInfo == null) {
            throw new IllegalArgumentException("Required value for 'accessInfo' is null");
        }
        this.accessInfo = accessInfo;
    }
}
