/*
 * Defines the "auth_ui.fail_sign_up_internal" event with no flags, carrying one error code string
 * under the same key as SignUpFailure.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Internal sign up failure
 */
public final class SignUpInternalFailure extends EventBase {
    public SignUpInternalFailure() {
        super("auth_ui.fail_sign_up_internal", SignUpInternalFailure.flags, false);
    }

    public final void setErrorCode(final String error_code) {
        putValue("error_code", error_code);
    }

    private static final List<String> flags = Arrays.asList();
}
