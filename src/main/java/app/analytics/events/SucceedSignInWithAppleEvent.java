/*
 * Analytics event for a successful Apple sign-in, with no state keys and flag false; setUserId
 * stores its string unchanged under user_id.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SucceedSignInWithAppleEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SucceedSignInWithAppleEvent() {
        super("auth_ui.succeed_sign_in_with_apple", stateKeys, false);
    }

    public final void setUserId(String value) {
        putValue("user_id", value);
    }
}
