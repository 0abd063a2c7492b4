/*
 * Collects the arguments of one getMobilePlans call in a shared builder through setters. On
 * execute, it builds a MobilePurchaseRequest from the builder's current fields and passes it to
 * the client.
 */
package billing3;

public final class ClientRequest {

    private final MobilePlansStoreClient _client;
    private final MobilePurchaseRequest.Builder _builder;

    /*package*/ ClientRequest(MobilePlansStoreClient _client, MobilePurchaseRequest.Builder _builder) {
        if (_client == null) {
            throw new NullPointerException("_client");
        }
        this._client = _client;
        this._builder = _builder;
    }

    /**
     * Reads the builder fields at call time, so setters must run before execute; setters called
     * afterwards affect only later calls.
     */
    public final PlansResponse execute() throws auth.AuthError, ErrorException, api.client.ApiException, api.client.ApiException2, api.client.RateLimitException2, api.client.ServerException, api.client.ContentException {
        MobilePurchaseRequest.Builder _builder = this._builder;
        MobilePurchaseRequest argValue = new MobilePurchaseRequest(_builder.clientInformation, _builder.mobileStore, _builder.selectionCriteria);
        return this._client.getMobilePlans(argValue);
    }

    public final void setClientInfo(ClientInfo value) {
        this._builder.clientInformation = value;
    }

    public final void setEnvironment(SubscriptionSettings value) {
        this._builder.selectionCriteria = value;
    }

    public final void setStorefront(Storefront value) {
        // A null storefront becomes Storefront.UNKNOWN_STOREFRONT; the other two setters store
        // null as given.
        if (value != null) {
            this._builder.mobileStore = value;
        } else {
            this._builder.mobileStore = Storefront.UNKNOWN_STOREFRONT;
        }
    }
}
