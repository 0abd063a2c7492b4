/*
 * Analytics event for starting sign-in with an app account, registered with no state keys and flag
 * false; setSource stores its string unchanged under source.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class InitiateSignInWithAppAccountEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public InitiateSignInWithAppAccountEvent() {
        super("auth_ui.initiate_sign_in_with_dbx", stateKeys, false);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }
}
