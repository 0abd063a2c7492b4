// Stand-in for Play Integrity (com.google.android.play.core.integrity). The integrity service is not
// rebuilt here and cannot vouch for this app: every token request fails with an
// IntegrityServiceException. Only the members this app calls.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
