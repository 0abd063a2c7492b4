/*
 * Builds, once when the class loads, the shared Api descriptor named "SafetyNet.API" from a fresh
 * client key and a ClientBuilder; SafetyNetClient passes this descriptor to GoogleApi, and
 * createClient is the public way to get that client.
 */
package safetynet;

import android.app.Application;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.safetynet.SafetyNetApiImpl;
import com.google.android.gms.internal.safetynet.SafetyNetGmsClient;

public final class SafetyNetApi {

    @Deprecated
    public static final Api<Api.ApiOptions.NoOptions> api;

    static {
        Api.ClientKey<SafetyNetGmsClient> key = new Api.ClientKey<>();
        ClientBuilder builder = new ClientBuilder();
        api = new Api<>("SafetyNet.API", builder, key);
        new SafetyNetApiImpl();
    }

    public static SafetyNetClient createClient(Application application) {
        return new SafetyNetClient(application);
    }
}
