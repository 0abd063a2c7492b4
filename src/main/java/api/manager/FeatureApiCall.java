/*
 * Adds two checks to ApiCall: the features a call requires from a connection, and a boolean test
 * against that connection.
 */
package api.manager;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends ApiCall {
    public FeatureApiCall(int i) {
        super(i);
    }

    public abstract boolean isAvailable(ClientConnection<?> clientConnection);

    public abstract Feature[] getRequiredFeatures(ClientConnection<?> clientConnection);
}
