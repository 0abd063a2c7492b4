/*
 * Defines the "auth_ui.fail_sso" event with no flags, carrying a single error string under the key
 * "error".
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * SSO failure
 */
public final class SsoFailure extends EventBase {
    public SsoFailure() {
        super("auth_ui.fail_sso", SsoFailure.flags, false);
    }

    public final void setError(final String error) {
        putValue("error", error);
    }

    private static final List<String> flags = Arrays.asList();
}
