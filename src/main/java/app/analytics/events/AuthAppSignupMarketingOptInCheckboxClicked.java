/*
 * Records auth_ui.app_signup_marketing_opt_in_checkbox_clicked with the checkbox state and the
 * AuthSurface the click happened on.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthAppSignupMarketingOptInCheckboxClicked extends EventBase {
  public AuthAppSignupMarketingOptInCheckboxClicked() {
    super("auth_ui.app_signup_marketing_opt_in_checkbox_clicked", attributeNames, false);
  }
  /**
   * Maps the boolean to the literal "true" or "false", so only those two strings can be stored.
   */
  public final void setChecked(boolean checked) {
    putValue("checked", checked ? "true" : "false");
  }
  /**
   * Stores the surface's constant name, so SIGN_UP_PAGE is stored as "SIGN_UP_PAGE"; a null
   * surface throws NullPointerException.
   */
  public final void setSurface(AuthSurface surface) {
    putValue("surface", surface.toString());
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
