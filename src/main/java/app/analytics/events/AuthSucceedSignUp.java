/*
 * Records auth_ui.succeed_sign_up with a user id and an ExperimentVariant stored under
 * implicit_tos; both are stored as strings.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthSucceedSignUp extends EventBase {
  public AuthSucceedSignUp() {
    super("auth_ui.succeed_sign_up", attributeNames, false);
  }
  /**
   * Uses the variant's toString, so passing null throws NullPointerException.
   */
  public final void setImplicitTos(ExperimentVariant implicitTos) {
    putValue("implicit_tos", implicitTos.toString());
  }
  public final void setUserId(String userId) {
    putValue("user_id", userId);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
