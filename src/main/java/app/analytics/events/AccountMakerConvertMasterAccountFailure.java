/*
 * Records the account_maker_logger.convert_master_account_failure event with an error text and an
 * id, each passed to putValue under its snake_case key.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AccountMakerConvertMasterAccountFailure extends EventBase {
  public AccountMakerConvertMasterAccountFailure() {
    super("account_maker_logger.convert_master_account_failure", attributeNames, false);
  }
  public final void setError(String error) {
    putValue("error", error);
  }
  public final void setId(String id) {
    putValue("id", id);
  }

  /**
   * Empty attribute-name list, handed to EventBase together with false.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
