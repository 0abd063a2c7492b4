/*
 * Records auth_ui.captcha_challenge_failed, which has no fields of its own; the constructor passes
 * only the name, an empty attribute list and false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthCaptchaChallengeFailed extends EventBase {
  public AuthCaptchaChallengeFailed() {
    super("auth_ui.captcha_challenge_failed", attributeNames, false);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
