/*
 * Records android_account_manager_errors.add_account_failed with an id and a failure mode taken
 * from AccountManagerFailureMode.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AndroidAccountManagerAddAccountFailed extends EventBase {
  public AndroidAccountManagerAddAccountFailed() {
    super("android_account_manager_errors.add_account_failed", attributeNames, false);
  }
  /**
   * Stores the enum constant's name, so BOOKKEEPING_READBACK becomes "BOOKKEEPING_READBACK"; a
   * null argument throws NullPointerException at toString.
   */
  public final void setFailureMode(AccountManagerFailureMode failureMode) {
    putValue("failure_mode", failureMode.toString());
  }
  public final void setId(String id) {
    putValue("id", id);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
