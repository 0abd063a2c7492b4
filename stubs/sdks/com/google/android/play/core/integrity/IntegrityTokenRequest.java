// Stand-in for Play Integrity (com.google.android.play.core.integrity). The integrity service is not
// rebuilt here and cannot vouch for this app: every token request fails with an
// IntegrityServiceException. Only the members this app calls.
package com.google.android.play.core.integrity;

public class IntegrityTokenRequest {
    private final String nonce;

    private IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    public String nonce() {
        return nonce;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String nonce;

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public IntegrityTokenRequest build() {
            if (nonce == null) {
                throw new NullPointerException("Null nonce");
            }
            return new IntegrityTokenRequest(nonce);
        }
    }
}
