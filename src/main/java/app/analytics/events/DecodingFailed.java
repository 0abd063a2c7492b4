/*
 * Defines the "shared_store.decoding_failed" event with no flags; two setters attach the decoder's
 * name and an id as strings, and either may be called without the other.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Shared store failed to decode data
 */
public final class DecodingFailed extends EventBase {
    public DecodingFailed() {
        super("shared_store.decoding_failed", DecodingFailed.flags, false);
    }

    public final void setDecoderName(final String decoder_name) {
        putValue("decoder_name", decoder_name);
    }

    public final void setId(final String id) {
        // The id is forwarded unchanged under the key "id", the same key the other shared_store
        // events use.
        putValue("id", id);
    }

    private static final List<String> flags = Arrays.asList();
}
