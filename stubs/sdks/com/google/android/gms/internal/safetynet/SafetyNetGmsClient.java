// Stand-in for the SafetyNet service client inside Google Play services. The attestation service
// is not on this device: the client never binds and asks for no scopes.
package com.google.android.gms.internal.safetynet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Collections;
import java.util.Set;

public final class SafetyNetGmsClient implements Api.Client {
    public SafetyNetGmsClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // No service to bind to.
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public void disconnect(String reason) {
        // Never connected.
    }
}
