/*
 * Analytics event for signing in with an Apple saved password, with no setters, empty state keys
 * and flag false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SignInWithAppleSavedPasswordEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SignInWithAppleSavedPasswordEvent() {
        super("auth_ui.sign_in_with_apple_saved_password", stateKeys, false);
    }
}
