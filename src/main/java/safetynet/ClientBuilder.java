/*
 * Supplies the factory that the Play services API framework calls to build the SafetyNet
 * connection client; buildClient hands the context, looper, client settings and both connection
 * callbacks straight to SafetyNetGmsClient and does not pass on the options object.
 */
package safetynet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.safetynet.SafetyNetGmsClient;

final class ClientBuilder extends Api.AbstractClientBuilder<SafetyNetGmsClient, Api.ApiOptions.NoOptions> {

    @Override
    public final SafetyNetGmsClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                          GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new SafetyNetGmsClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}
