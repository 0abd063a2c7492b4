/*
 * Fetches the current user's account through one RPC call that sends no argument and decodes the
 * reply with the CurrentAccount serializer. A WrappedException from that call becomes a
 * DescriptiveException that keeps its request id. Every throwable is then rethrown without being
 * declared.
 */
package app.account;

import api.client.DescriptiveException;
import api.client.WrappedException;
import app.json.Serializers;

public final class CurrentAccountClient
{
    private final rpc.RawClient client;

    public CurrentAccountClient(rpc.RawClient client)
    {
        this.client = client;
    }

    public CurrentAccount getCurrentAccount()  {
        try {
            try {
                return client.rpcStyle(client.getHost().getApi(),
                        "2/users/get_current_account", null, Serializers.voidSerializer(),
                        CurrentAccount.Serializer.INSTANCE, Serializers.voidSerializer());
            }
            catch (WrappedException ex) {
                // Keeps the failed call's request id and appends the raw error value to the
                // message text.
                throw new DescriptiveException(ex.getRequestId(),
                        "Unexpected error response for \"get_current_account\":" + ex.getErrorValue());
            }
        }
        catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, so the original throwable propagates
        // unchanged. The return type only lets callers write throw rethrow(ex).
        throw (T) thrown;
    }
}
