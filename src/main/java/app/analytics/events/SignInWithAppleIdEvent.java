/*
 * Analytics event for signing in with an Apple ID, with no setters, empty state keys and flag
 * false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SignInWithAppleIdEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SignInWithAppleIdEvent() {
        super("auth_ui.sign_in_with_apple_id", stateKeys, false);
    }
}
