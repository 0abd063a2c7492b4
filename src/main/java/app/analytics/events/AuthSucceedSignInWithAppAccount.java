/*
 * Records a successful sign-in under the event name auth_ui.succeed_sign_in_with_dbx, with a
 * source string and a user id, each passed to putValue.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthSucceedSignInWithAppAccount extends EventBase {
  public AuthSucceedSignInWithAppAccount() {
    super("auth_ui.succeed_sign_in_with_dbx", attributeNames, false);
  }
  public final void setSource(String source) {
    putValue("source", source);
  }
  public final void setUserId(String userId) {
    putValue("user_id", userId);
  }

  /**
   * Empty attribute-name list, paired with false in the constructor.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
