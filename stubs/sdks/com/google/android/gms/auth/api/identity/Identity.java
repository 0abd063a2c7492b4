// Stand-in for Google Identity sign-in (com.google.android.gms.auth.api.identity, One Tap). The
// sign-in service is not rebuilt here: a credential comes back only in a result intent that a test
// itself sets. Only the members this app calls.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient(context);
    }
}
