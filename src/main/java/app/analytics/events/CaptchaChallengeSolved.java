/*
 * Defines the "auth_ui.captcha_challenge_solved" event, which carries no values of its own and is
 * built from just its name, an empty flag list and false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Captcha challenge solved
 */
public final class CaptchaChallengeSolved extends EventBase {
    public CaptchaChallengeSolved() {
        super("auth_ui.captcha_challenge_solved", CaptchaChallengeSolved.flags, false);
    }

    private static final List<String> flags = Arrays.asList();
}
