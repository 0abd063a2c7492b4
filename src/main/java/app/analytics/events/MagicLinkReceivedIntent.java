/*
 * Defines the "login.magic_link_received_intent" event, which has no setters and is built with the
 * single flag "active" and true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class MagicLinkReceivedIntent extends EventBase {
    public MagicLinkReceivedIntent() {
        super("login.magic_link_received_intent", MagicLinkReceivedIntent.flags, true);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}
