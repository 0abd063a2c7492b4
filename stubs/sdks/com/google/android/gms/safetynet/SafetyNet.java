// Stand-in for SafetyNet attestation (com.google.android.gms.safetynet). The attestation service is
// not rebuilt here and cannot vouch for this device: every attest call fails with an ApiException.
// Only the members this app calls.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
