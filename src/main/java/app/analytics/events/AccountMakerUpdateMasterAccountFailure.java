/*
 * Records account_maker_logger.update_master_account_failure with an error string and an id, each
 * handed to putValue under a fixed key.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AccountMakerUpdateMasterAccountFailure extends EventBase {
  public AccountMakerUpdateMasterAccountFailure() {
    super("account_maker_logger.update_master_account_failure", attributeNames, false);
  }
  public final void setError(String error) {
    putValue("error", error);
  }
  public final void setId(String id) {
    putValue("id", id);
  }

  /**
   * Empty attribute-name list for EventBase.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
