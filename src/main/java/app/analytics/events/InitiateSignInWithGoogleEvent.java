/*
 * Analytics event for starting Google sign-in, registered with no state keys and flag false;
 * setIsSignup records its boolean as the string true or false under is_signup.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class InitiateSignInWithGoogleEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public InitiateSignInWithGoogleEvent() {
        super("auth_ui.initiate_sign_in_with_google", stateKeys, false);
    }

    public final void setIsSignup(boolean value) {
        putValue("is_signup", value ? "true" : "false");
    }
}
