/*
 * Builds the account_maker_logger.add_and_convert_master_account_failure event, taking a failure
 * description and an id and handing each to the inherited putValue as a string.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AccountMakerAddAndConvertMasterAccountFailure extends EventBase {
  public AccountMakerAddAndConvertMasterAccountFailure() {
    super("account_maker_logger.add_and_convert_master_account_failure", attributeNames, false);
  }
  public final void setFailureDescription(String failureDescription) {
    putValue("failure_description", failureDescription);
  }
  public final void setId(String id) {
    putValue("id", id);
  }

  /**
   * This list is empty, so the constructor gives EventBase no attribute names; Arrays.asList with
   * no arguments yields a fixed-size list of length zero.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
