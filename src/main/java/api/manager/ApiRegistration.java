/*
 * Immutable holder that pairs an ApiCall with a feature id and the GoogleApi it belongs to. It has
 * no behaviour of its own.
 */
package api.manager;

import com.google.android.gms.common.api.GoogleApi;

public final class ApiRegistration {

    public final ApiCall call;
    public final int featureId;
    public final GoogleApi<?> key;

    public ApiRegistration(ApiCall apiCall, int i, GoogleApi<?> key) {
        this.call = apiCall;
        this.featureId = i;
        this.key = key;
    }
}
