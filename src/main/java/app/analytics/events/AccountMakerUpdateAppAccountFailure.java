/*
 * Records account_maker_logger.update_app_account_failure, carrying an error string and an id,
 * each stored through putValue under a fixed key.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AccountMakerUpdateAppAccountFailure extends EventBase {
  public AccountMakerUpdateAppAccountFailure() {
    super("account_maker_logger.update_app_account_failure", attributeNames, false);
  }
  public final void setError(String error) {
    putValue("error", error);
  }
  public final void setId(String id) {
    putValue("id", id);
  }

  /**
   * The list has no entries, so no attribute names are passed.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
