/*
 * Records google_play.started with billing library version, origin, plan id, prior plan id and
 * purchase journey version; unlike google_play.success, it has no source field.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayStarted extends EventBase {
  public GooglePlayStarted() {
    super("google_play.started", attributeNames, false);
  }
  /**
   * Integer.toString gives the decimal form, so 5 becomes "5".
   */
  public final void setBillingLibraryVersion(int billingLibraryVersion) {
    putValue("billing_library_version", Integer.toString(billingLibraryVersion));
  }
  public final void setOrigin(String origin) {
    putValue("origin", origin);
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

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
