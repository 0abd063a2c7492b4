/*
 * Defines the "auth_ui.captcha_error" event with no flags; two string setters attach the error
 * type and its details under their own keys, each independent of the other.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Captcha challenge error
 */
public final class CaptchaError extends EventBase {
    public CaptchaError() {
        super("auth_ui.captcha_error", CaptchaError.flags, false);
    }

    public final void setErrorDetails(final String error_details) {
        // The text goes to putValue as given, with no conversion.
        putValue("error_details", error_details);
    }

    public final void setErrorType(final String error_type) {
        putValue("error_type", error_type);
    }

    private static final List<String> flags = Arrays.asList();
}
