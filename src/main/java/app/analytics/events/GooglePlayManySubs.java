/*
 * Records google_play.many_subs with the purchase journey version and sub_names.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayManySubs extends EventBase {
  public GooglePlayManySubs() {
    super("google_play.many_subs", attributeNames, false);
  }
  public final void setPurchaseJourneyVersion(String purchaseJourneyVersion) {
    putValue("purchase_journey_version", purchaseJourneyVersion);
  }
  /**
   * Takes the names as one String, so the caller must join several names before this call.
   */
  public final void setSubNames(String subNames) {
    putValue("sub_names", subNames);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
