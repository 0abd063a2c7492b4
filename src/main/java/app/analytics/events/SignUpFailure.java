/*
 * Defines the "auth_ui.fail_sign_up" event with no flags, carrying a single error code string
 * under the key "error_code".
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Sign up failure
 */
public final class SignUpFailure extends EventBase {
    public SignUpFailure() {
        super("auth_ui.fail_sign_up", SignUpFailure.flags, false);
    }

    public final void setErrorCode(final String error_code) {
        putValue("error_code", error_code);
    }

    private static final List<String> flags = Arrays.asList();
}
