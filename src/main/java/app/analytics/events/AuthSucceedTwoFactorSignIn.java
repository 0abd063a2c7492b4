/*
 * Records auth_ui.succeed_two_factor_sign_in, which carries only a user_id.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthSucceedTwoFactorSignIn extends EventBase {
  public AuthSucceedTwoFactorSignIn() {
    super("auth_ui.succeed_two_factor_sign_in", attributeNames, false);
  }
  public final void setUserId(String userId) {
    putValue("user_id", userId);
  }

  /**
   * Empty attribute-name list for EventBase.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
