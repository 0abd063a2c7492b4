/*
 * Records auth_ui.tap_login_via_sso, which has no fields; it passes only the name, an empty
 * attribute list and false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthTapLoginViaSso extends EventBase {
  public AuthTapLoginViaSso() {
    super("auth_ui.tap_login_via_sso", attributeNames, false);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
