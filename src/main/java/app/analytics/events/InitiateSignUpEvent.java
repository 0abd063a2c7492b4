/*
 * Analytics event for starting sign-up, carrying no properties and registered with empty state
 * keys and flag false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class InitiateSignUpEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public InitiateSignUpEvent() {
        super("auth_ui.initiate_sign_up", stateKeys, false);
    }
}
