package app.marketing;

import api.client.WrappedException;
import api.client.DescriptiveException;

import rpc.RawClient;

import app.json.Serializers;

/**
 * Endpoints for getting information about marketing.
 */
public final class MarketingClient {
    // client MarketingClient

    private final RawClient transport;

    public MarketingClient(final RawClient transport) {
        this.transport = transport;
    }

    /**
     * Checks whether the user can opt out of marketing.
     *
     * @return the marketing opt-out status.
     */
    public final MarketingOptOutStatus canOptOutOfMarketing() {
        try {
            try {
                // The RPC sends no argument (null with the void serializer).
                // MarketingOptOutStatus.Serializer decodes the result, and the route's error type
                // is void.
                return this.transport.rpcStyle(
                    this.transport.getHost().getApi(),
                        "2/location/can_opt_out_of_marketing",
                        null,
                        Serializers.voidSerializer(),
                        MarketingOptOutStatus.Serializer.INSTANCE,
                        Serializers.voidSerializer());
            } catch (final WrappedException ex) {
                // With a void error type, any route error is unexpected. It is rethrown with the
                // request id kept for tracing.
                throw new DescriptiveException(ex.getRequestId(),
                    "Unexpected error response for \"can_opt_out_of_marketing\":"
                        + ex.getErrorValue());
            }
        } catch (final Throwable thrown) {
            // Checked transport and descriptive exceptions escape undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
