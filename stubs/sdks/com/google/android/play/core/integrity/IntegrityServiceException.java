// Stand-in for Play Integrity (com.google.android.play.core.integrity). The integrity service is not
// rebuilt here and cannot vouch for this app: every token request fails with an
// IntegrityServiceException. Only the members this app calls.
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class IntegrityServiceException extends ApiException {
    private final int errorCode;

    public IntegrityServiceException(int errorCode) {
        super(new Status(errorCode, "Integrity API error (" + errorCode + ")."));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
