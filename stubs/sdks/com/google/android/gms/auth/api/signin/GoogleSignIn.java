// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin). The sign-in service is not
// rebuilt here: the client hands out the sign-in intent, and the account comes back only in a result
// that a test itself sets. Only the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
