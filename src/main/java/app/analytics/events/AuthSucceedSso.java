/*
 * Records auth_ui.succeed_sso with a single user_id field, set through putValue.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthSucceedSso extends EventBase {
  public AuthSucceedSso() {
    super("auth_ui.succeed_sso", attributeNames, false);
  }
  public final void setUserId(String userId) {
    putValue("user_id", userId);
  }

  /**
   * Empty attribute-name list handed to the superclass with false.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
