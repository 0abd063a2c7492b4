/*
 * Analytics event for rendering the third-party sign-up page, with no state keys and flag false;
 * setEventObject stores the entry point's toString under event_object and throws
 * NullPointerException for null.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SignUpThirdPartyPageRenderedEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SignUpThirdPartyPageRenderedEvent() {
        super("auth_ui.sign_up_third_party_page_rendered", stateKeys, false);
    }

    public final void setEventObject(LoginEntryPoint loginEntryPoint) {
        putValue("event_object", loginEntryPoint.toString());
    }
}
