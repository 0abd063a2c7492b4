// Stand-in for Google Identity sign-in (com.google.android.gms.auth.api.identity, One Tap). The
// sign-in service is not rebuilt here: a credential comes back only in a result intent that a test
// itself sets. Only the members this app calls.
package com.google.android.gms.auth.api.identity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    public static final String EXTRA_SIGN_IN_CREDENTIAL = "sign_in_credential";

    private final Context context;

    SignInClient(Context context) {
        this.context = context;
    }

    /** The credential in a One Tap result intent; without one the sign-in was canceled. */
    @SuppressWarnings("deprecation")
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        SignInCredential credential = data == null ? null : data.getParcelableExtra(EXTRA_SIGN_IN_CREDENTIAL);
        if (credential == null) {
            throw new ApiException(Status.RESULT_CANCELED);
        }
        return credential;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
