/*
 * Records auth_ui.app_signup_tos_checkbox_clicked with the checkbox state and the AuthSurface that
 * was shown.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthAppSignupTosCheckboxClicked extends EventBase {
  public AuthAppSignupTosCheckboxClicked() {
    super("auth_ui.app_signup_tos_checkbox_clicked", attributeNames, false);
  }
  /**
   * The boolean becomes the string "true" or "false".
   */
  public final void setChecked(boolean checked) {
    putValue("checked", checked ? "true" : "false");
  }
  /**
   * Stores the AuthSurface name, such as "GOOGLE_SIGN_UP_PAGE"; a null surface throws
   * NullPointerException.
   */
  public final void setSurface(AuthSurface surface) {
    putValue("surface", surface.toString());
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
