/*
 * Defines the "auth_ui.fail_two_factor_sign_in" event, which has no setters and is built with an
 * empty flag list and false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Two factor sign in failure
 */
public final class TwoFactorSignInFailure extends EventBase {
    public TwoFactorSignInFailure() {
        super("auth_ui.fail_two_factor_sign_in", TwoFactorSignInFailure.flags, false);
    }

    private static final List<String> flags = Arrays.asList();
}
