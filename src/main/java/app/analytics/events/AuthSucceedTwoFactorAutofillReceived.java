/*
 * Records auth_ui.succeed_two_factor_autofill_received, which has no fields; building it supplies
 * only the name, an empty attribute list and false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AuthSucceedTwoFactorAutofillReceived extends EventBase {
  public AuthSucceedTwoFactorAutofillReceived() {
    super("auth_ui.succeed_two_factor_autofill_received", attributeNames, false);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
