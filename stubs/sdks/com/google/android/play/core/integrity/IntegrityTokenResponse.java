// Stand-in for Play Integrity (com.google.android.play.core.integrity). The integrity service is not
// rebuilt here and cannot vouch for this app: every token request fails with an
// IntegrityServiceException. Only the members this app calls.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
