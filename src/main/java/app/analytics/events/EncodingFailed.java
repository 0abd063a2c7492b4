/*
 * Defines the "shared_store.encoding_failed" event with no flags; its setters attach the encoder's
 * name and an id as strings, each call independent of the other.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Shared store failed to encode data
 */
public final class EncodingFailed extends EventBase {
    public EncodingFailed() {
        super("shared_store.encoding_failed", EncodingFailed.flags, false);
    }

    public final void setEncoderName(final String encoder_name) {
        putValue("encoder_name", encoder_name);
    }

    public final void setId(final String id) {
        // Uses the same "id" key as the decoding and migration events.
        putValue("id", id);
    }

    private static final List<String> flags = Arrays.asList();
}
