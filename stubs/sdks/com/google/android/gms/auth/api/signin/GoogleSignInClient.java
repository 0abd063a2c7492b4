// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin). The sign-in service is not
// rebuilt here: the client hands out the sign-in intent, and the account comes back only in a result
// that a test itself sets. Only the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

/** Hands out the intent that opens Google's sign-in screen for the given options. */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.getScopes()) {
            scopes.add(scope.getScopeUri());
        }
        return new Intent(ACTION_SIGN_IN)
                .setPackage("com.google.android.gms")
                .putExtra("config.callingPackage", context.getPackageName())
                .putStringArrayListExtra("config.scopes", scopes)
                .putExtra("config.serverClientId", options.getServerClientId());
    }

    /** Nothing stays signed in with this stand-in, so signing out only completes. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
