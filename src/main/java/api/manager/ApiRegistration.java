package api.manager;

public final class ApiRegistration {

    /**
     * Immutable pairing of a call, a feature id and a client key.
     */
    public final ApiCall call;
    public final int featureId;
    public final tb.c_2<?> key;

    public ApiRegistration(ApiCall apiCall, int i, tb.c_2<?> key) {
        this.call = apiCall;
        this.featureId = i;
        this.key = key;
    }
}
