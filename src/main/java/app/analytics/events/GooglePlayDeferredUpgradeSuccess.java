/*
 * Records google_play.deferred_upgrade_success with the billing library version, origin, plan id,
 * prior plan id, purchase journey version and source. google_play.success and the plan-change
 * validation event have the same six setters, so all three can be filled the same way.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayDeferredUpgradeSuccess extends EventBase {
  public GooglePlayDeferredUpgradeSuccess() {
    super("google_play.deferred_upgrade_success", attributeNames, false);
  }
  /**
   * The int is stored in decimal form, so 5 becomes "5".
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
  public final void setSource(String source) {
    putValue("source", source);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
