// Stand-in for Google Play services sign-in (com.google.android.gms.signin): the answer to a sign-in
// request, with its outcome, the account accessor and the granted scopes. Only the members this
// app calls.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public class SignInResponse {
    private final ConnectionResult connectionResult;
    private final IAccountAccessor accountAccessor;
    private final Set<Scope> scopes;

    public SignInResponse(ConnectionResult connectionResult, IAccountAccessor accountAccessor, Set<Scope> scopes) {
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public IAccountAccessor getAccountAccessor() {
        return accountAccessor;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }
}
