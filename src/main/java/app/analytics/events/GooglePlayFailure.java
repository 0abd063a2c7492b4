/*
 * Records google_play.failure with a numeric error code, an error message, the billing library
 * version, the purchase journey version and the GooglePlayAction that failed.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayFailure extends EventBase {
  public GooglePlayFailure() {
    super("google_play.failure", attributeNames, false);
  }
  public final void setBillingLibraryVersion(int billingLibraryVersion) {
    putValue("billing_library_version", Integer.toString(billingLibraryVersion));
  }
  /**
   * Integer.toString keeps the sign, so a code of -1 is stored as "-1".
   */
  public final void setErrorCode(int errorCode) {
    putValue("error_code", Integer.toString(errorCode));
  }
  public final void setErrorMessage(String errorMessage) {
    putValue("error_message", errorMessage);
  }
  /**
   * Stores the action's constant name, so FETCH_PRICE is stored as "FETCH_PRICE"; a null action
   * throws NullPointerException.
   */
  public final void setGooglePlayAction(GooglePlayAction googlePlayAction) {
    putValue("google_play_action", googlePlayAction.toString());
  }
  public final void setPurchaseJourneyVersion(String purchaseJourneyVersion) {
    putValue("purchase_journey_version", purchaseJourneyVersion);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
