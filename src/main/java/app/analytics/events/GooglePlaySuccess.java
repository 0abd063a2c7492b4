/*
 * Records google_play.success with billing library version, origin, plan id, prior plan id,
 * purchase journey version and source, each handed to putValue as a string.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlaySuccess extends EventBase {
  public GooglePlaySuccess() {
    super("google_play.success", attributeNames, false);
  }
  /**
   * Converted to decimal via Integer.toString, so 5 becomes "5".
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
