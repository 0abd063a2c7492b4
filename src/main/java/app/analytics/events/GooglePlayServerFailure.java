/*
 * Records google_play.server_failure, whose only field is the purchase journey version.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayServerFailure extends EventBase {
  public GooglePlayServerFailure() {
    super("google_play.server_failure", attributeNames, false);
  }
  public final void setPurchaseJourneyVersion(String purchaseJourneyVersion) {
    putValue("purchase_journey_version", purchaseJourneyVersion);
  }

  /**
   * Empty attribute-name list given to EventBase with false.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
