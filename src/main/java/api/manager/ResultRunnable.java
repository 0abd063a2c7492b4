/*
 * When run, hands a stored SignInResponse to ApiManager.handleSignInResponse, so the response can
 * be posted now and handled later.
 */
package api.manager;

import com.google.android.gms.signin.internal.SignInResponse;

final class ResultRunnable implements Runnable {
    final ApiManager apiManager;
    final SignInResponse response;

    ResultRunnable(ApiManager apiManager, SignInResponse response) {
        this.apiManager = apiManager;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApiManager.handleSignInResponse(this.apiManager, this.response);
    }
}
