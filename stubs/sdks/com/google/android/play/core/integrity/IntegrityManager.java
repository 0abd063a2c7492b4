// Stand-in for Play Integrity (com.google.android.play.core.integrity). The integrity service is not
// rebuilt here and cannot vouch for this app: every token request fails with an
// IntegrityServiceException. Only the members this app calls.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.model.IntegrityErrorCode;

public class IntegrityManager {
    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        String nonce = request.nonce();
        if (nonce == null || nonce.length() < 16) {
            return Tasks.forException(new IntegrityServiceException(IntegrityErrorCode.NONCE_TOO_SHORT));
        }
        return Tasks.forException(new IntegrityServiceException(IntegrityErrorCode.API_NOT_AVAILABLE));
    }
}
