/*
 * Records auth_ui.succeed_sign_in_with_google with a user id, a flag for whether it was a signup,
 * and an ExperimentVariant under implicit_tos.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthSucceedSignInWithGoogle extends EventBase {
  public AuthSucceedSignInWithGoogle() {
    super("auth_ui.succeed_sign_in_with_google", attributeNames, false);
  }
  /**
   * Stores whatever ExperimentVariant.toString returns; a null variant throws
   * NullPointerException.
   */
  public final void setImplicitTos(ExperimentVariant implicitTos) {
    putValue("implicit_tos", implicitTos.toString());
  }
  /**
   * The flag is stored as "true" or "false".
   */
  public final void setIsSignup(boolean isSignup) {
    putValue("is_signup", isSignup ? "true" : "false");
  }
  public final void setUserId(String userId) {
    putValue("user_id", userId);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
