// Stand-in for SafetyNet attestation (com.google.android.gms.safetynet). The attestation service is
// not rebuilt here and cannot vouch for this device: every attest call fails with an ApiException.
// Only the members this app calls.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class AttestationResponse {
        private final String jwsResult;

        public AttestationResponse(String jwsResult) {
            this.jwsResult = jwsResult;
        }

        public String getJwsResult() {
            return jwsResult;
        }
    }
}
