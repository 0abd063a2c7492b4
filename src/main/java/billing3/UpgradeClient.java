/*
 * Sends a plan upgrade through a store client. The setters write into a shared, mutable request
 * builder, and upgrade() copies the builder's four fields into a new immutable UpgradeRequest and
 * passes it to the client. Callers set fields first and then call upgrade(). The builder is held
 * by reference, so any other holder sees the same changes.
 */
package billing3;

import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;
import auth.AuthError;

public final class UpgradeClient {

    private final MobilePlansStoreClient client;
    private final UpgradeRequest.Builder requestBuilder;

    UpgradeClient(MobilePlansStoreClient _client,
                  UpgradeRequest.Builder requestBuilder) {
        // Only the client is checked. A null builder fails later with NullPointerException, on the
        // first setter call or on upgrade().
        if (_client == null) {
            throw new NullPointerException("_client");
        }
        this.client = _client;
        this.requestBuilder = requestBuilder;
    }

    public final UpgradeResult upgrade() throws AuthError, ErrorException,
            ApiException, ApiException2, RateLimitException2,
            ServerException, ContentException {
        // Each call takes a fresh snapshot, so later setter calls never alter a request that was
        // already sent. A null store or subscriber id left in the builder makes this constructor
        // throw IllegalArgumentException.
        UpgradeRequest _arg = new UpgradeRequest(requestBuilder.clientInformation,
                requestBuilder.mobileStore, requestBuilder.details, requestBuilder.subscriberId);
        return client.upgradeMobilePlan(_arg);
    }

    public final void setClientInformation(ClientInfo clientInformation) {
        requestBuilder.clientInformation = clientInformation;
    }

    public final void setDetails(PlanDetails details) {
        requestBuilder.details = details;
    }

    /**
     * Null is replaced with UNKNOWN_STOREFRONT so the request's non-null check on mobileStore
     * passes.
     */
    public final void setMobileStore(Storefront mobileStore) {
        if (mobileStore != null) {
            requestBuilder.mobileStore = mobileStore;
        } else {
            requestBuilder.mobileStore = Storefront.UNKNOWN_STOREFRONT;
        }
    }

    /**
     * Null becomes the empty string, keeping subscriberId non-null as the request constructor
     * requires.
     */
    public final void setSubscriberId(String subscriberId) {
        if (subscriberId != null) {
            requestBuilder.subscriberId = subscriberId;
        } else {
            requestBuilder.subscriberId = "";
        }
    }
}
