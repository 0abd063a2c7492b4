/*
 * Defines the "login.magic_link_clicked" event, which carries no values and is built with the
 * single flag "active" and true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class MagicLinkClicked extends EventBase {
    public MagicLinkClicked() {
        super("login.magic_link_clicked", MagicLinkClicked.flags, true);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}
