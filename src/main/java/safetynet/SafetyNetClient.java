/*
 * GoogleApi handle bound to SafetyNetApi.api with no options; because the constructor is
 * package-private, code outside the package reaches it only through SafetyNetApi.createClient.
 */
package safetynet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

import android.app.Application;

public final class SafetyNetClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    SafetyNetClient(Application app) {
        super(app, SafetyNetApi.api, null, new ApiExceptionMapper());
    }
}
