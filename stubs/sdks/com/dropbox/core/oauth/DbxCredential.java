// Stand-in for the maker's core SDK's DbxCredential (com.dropbox.core.oauth): an OAuth 2 access
// token with its expiry, refresh token and app key. Only the members this app calls.
package com.dropbox.core.oauth;

/**
 * Unlike the SDK class, this stub cannot refresh a token; aboutToExpire only reports one within
 * five minutes of expiry.
 */
public class DbxCredential {
    private final String accessToken;
    private final Long expiresAt;
    private final String refreshToken;
    private final String appKey;
    private final String appSecret;

    public DbxCredential(String accessToken, Long expiresAt, String refreshToken, String appKey, String appSecret) {
        if (accessToken == null) {
            throw new IllegalArgumentException("Missing access token");
        }
        if (refreshToken != null && expiresAt == null) {
            throw new IllegalArgumentException("Missing expiresAt");
        }
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
        this.refreshToken = refreshToken;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public DbxCredential(String accessToken) {
        this(accessToken, null, null, null, null);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Long getExpiresAt() {
        return expiresAt;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public boolean aboutToExpire() {
        return expiresAt != null && System.currentTimeMillis() + 5 * 60 * 1000 > expiresAt;
    }
}
