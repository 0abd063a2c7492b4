/*
 * Analytics event for choosing sign in with Apple, with no setters, empty state keys and flag
 * false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SelectSignInWithAppleEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SelectSignInWithAppleEvent() {
        super("auth_ui.select_sign_in_with_apple", stateKeys, false);
    }
}
