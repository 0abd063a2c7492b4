/*
 * Shares one RawClient transport among thin per-namespace API clients. Each accessor builds a new
 * client object on every call, all wrapping the same transport, so ApiV2Client itself keeps no
 * other state.
 */
package api;

import app.auth7.AuthClient;
import app.marketing.MarketingClient;
import billing3.MobilePlansStoreClient;
import rpc.RawClient;

/**
 * The v2 API: one RPC transport, with a client for each route namespace the app calls.
 */
public class ApiV2Client {
    private final RawClient client;

    public ApiV2Client(RawClient client) {
        this.client = client;
    }

    /**
     * Gives callers the very transport that every namespace client below is built on.
     */
    public final RawClient getRawClient() {
        return client;
    }

    public final app.auth9.LoginViaEmailClient auth() {
        return new app.auth9.LoginViaEmailClient(client);
    }

    public final AuthClient account() {
        return new AuthClient(client);
    }

    public final FeedbackClient feedback() {
        return new FeedbackClient(client);
    }

    public final app.login.integrity.AttestationClient attestation() {
        return new app.login.integrity.AttestationClient(client);
    }

    public final MarketingClient marketing() {
        return new MarketingClient(client);
    }

    public final MobilePlansStoreClient store() {
        return new MobilePlansStoreClient(client);
    }
}
