/*
 * Records account_maker_logger.integrity_check_failure with two independent string fields,
 * account_type and failure_description, each set through putValue.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AccountMakerIntegrityCheckFailure extends EventBase {
  /**
   * attributeNames is static, so it is already set before any instance reaches this super call.
   */
  public AccountMakerIntegrityCheckFailure() {
    super("account_maker_logger.integrity_check_failure", attributeNames, false);
  }
  public final void setAccountType(String accountType) {
    putValue("account_type", accountType);
  }
  public final void setFailureDescription(String failureDescription) {
    putValue("failure_description", failureDescription);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
