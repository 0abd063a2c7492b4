/*
 * Records google_play.cancel with the plan id, the prior plan id and the purchase journey version,
 * all plain strings passed to putValue.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayCancel extends EventBase {
  public GooglePlayCancel() {
    super("google_play.cancel", attributeNames, false);
  }
  public final void setPlanId(String planId) {
    putValue("plan_id", planId);
  }
  public final void setPriorPlanId(String priorPlanId) {
    putValue("prior_plan_id", priorPlanId);
  }
  public final void setPurchaseJourneyVersion(String purchaseJourneyVersion) {
    putValue("purchase_journey_version", purchaseJourneyVersion);
  }

  /**
   * Empty attribute-name list, which the constructor passes together with false.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
