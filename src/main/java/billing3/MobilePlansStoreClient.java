/*
 * Thin RPC wrapper for two store routes that need no signed-in user: each method sends its request
 * to the API host through RawClient with the matching request, response and error serializers. A
 * WrappedException is turned into ErrorException carrying the route name, request id, user message
 * and decoded ErrorResponse, and the other declared exceptions pass through. The builder methods
 * pair this client with a new request builder in a ClientRequest or an UpgradeClient.
 */
package billing3;

import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;
import api.client.WrappedException;
import auth.AuthError;
import rpc.RawClient;

public final class MobilePlansStoreClient {
    private final RawClient client;

    public MobilePlansStoreClient(RawClient rawClient) {
        this.client = rawClient;
    }

    final PlansResponse getMobilePlans(MobilePurchaseRequest mobilePurchaseRequest) throws AuthError, ErrorException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        try {
            RawClient rawClient = this.client;
            return (PlansResponse) rawClient.rpcStyle(rawClient.getHost().getApi(), "2/store/get_mobile_plans_no_user", mobilePurchaseRequest, MobilePurchaseRequest.Serializer.INSTANCE, PlansResponse.Serializer.INSTANCE, ErrorResponse.Serializer.INSTANCE);
        } catch (WrappedException e) {
            // The error value is cast to ErrorResponse because ErrorResponse.Serializer was passed
            // as the error decoder.
            throw new ErrorException("2/store/get_mobile_plans_no_user", e.getRequestId(), e.getUserMessage(), (ErrorResponse) e.getErrorValue());
        }
    }

    public final ClientRequest getMobilePlansBuilder() {
        // Each call starts from a new builder, so no request state is shared between calls.
        return new ClientRequest(this, new MobilePurchaseRequest.Builder());
    }

    final UpgradeResult upgradeMobilePlan(UpgradeRequest upgradeRequest) throws AuthError, ErrorException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        try {
            RawClient rawClient = this.client;
            return (UpgradeResult) rawClient.rpcStyle(rawClient.getHost().getApi(), "2/store/upgrade_mobile_plan_no_user", upgradeRequest, UpgradeRequest.Serializer.INSTANCE, UpgradeResult.Serializer.INSTANCE, ErrorResponse.Serializer.INSTANCE);
        } catch (WrappedException e) {
            throw new ErrorException("2/store/upgrade_mobile_plan_no_user", e.getRequestId(), e.getUserMessage(), (ErrorResponse) e.getErrorValue());
        }
    }

    public final UpgradeClient upgradeMobilePlanBuilder() {
        return new UpgradeClient(this, new UpgradeRequest.Builder());
    }
}
