/*
 * Defines the "login.magic_link_email_request_success" event, which has no setters and is built
 * with the single flag "active" and true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class MagicLinkEmailRequestSuccess extends EventBase {
    public MagicLinkEmailRequestSuccess() {
        super("login.magic_link_email_request_success", MagicLinkEmailRequestSuccess.flags, true);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}
