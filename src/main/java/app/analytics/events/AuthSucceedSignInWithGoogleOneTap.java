/*
 * Records auth_ui.succeed_sign_in_with_google_one_tap with a user id and a signup flag; unlike
 * succeed_sign_in_with_google, it has no implicit_tos field.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthSucceedSignInWithGoogleOneTap extends EventBase {
  public AuthSucceedSignInWithGoogleOneTap() {
    super("auth_ui.succeed_sign_in_with_google_one_tap", attributeNames, false);
  }
  /**
   * is_signup becomes the string "true" or "false".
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
