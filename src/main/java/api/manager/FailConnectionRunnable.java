/*
 * Fails the manager's connection listener with ConnectionResult code 4 when run. The listener must
 * be a ConnectionCallbacks, or the cast throws.
 */
package api.manager;

import com.google.android.gms.common.ConnectionResult;

final class FailConnectionRunnable implements Runnable {
    final ApiManager apiManager;

    FailConnectionRunnable(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((ConnectionCallbacks) ApiManager.getConnectionListener(this.apiManager)).failConnection(new ConnectionResult(4));
    }
}
