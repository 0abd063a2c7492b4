/*
 * Analytics event for showing the captcha sign-in page, with no setters, empty state keys and flag
 * false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ShownCaptchaSignInPageEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public ShownCaptchaSignInPageEvent() {
        super("auth_ui.shown_captcha_sign_in_page", stateKeys, false);
    }
}
