/*
 * Records google_play.plan_change_current_subscription_validated with billing library version,
 * origin, plan id, prior plan id, purchase journey version and source, the same six fields as
 * google_play.success.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayPlanChangeCurrentSubscriptionValidated extends EventBase {
  public GooglePlayPlanChangeCurrentSubscriptionValidated() {
    super("google_play.plan_change_current_subscription_validated", attributeNames, false);
  }
  /**
   * Stored via Integer.toString, so 6 becomes "6".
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

  /**
   * Empty attribute-name list, paired with false in the constructor.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
