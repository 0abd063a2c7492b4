/*
 * Defines the "login.magic_link_signin_completed" event, built with the single flag "active" and
 * true, and records the user id as a string.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class MagicLinkSigninCompleted extends EventBase {
    public MagicLinkSigninCompleted() {
        super("login.magic_link_signin_completed", MagicLinkSigninCompleted.flags, true);
    }

    public final void setUserId(final String user_id) {
        putValue("user_id", user_id);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}
