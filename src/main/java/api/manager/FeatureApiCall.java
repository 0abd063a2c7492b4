package api.manager;

/**
 * An ApiCall that also reports required features and an availability check for a connection.
 */
public abstract class FeatureApiCall extends ApiCall {
    public FeatureApiCall(int i) {
        super(i);
    }

    public abstract boolean isAvailable(ClientConnection<?> clientConnection);

    public abstract sb.c_2[] getRequiredFeatures(ClientConnection<?> clientConnection);
}
