/*
 * Records google_play.fetch_price_started, whose only field is the billing library version.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayFetchPriceStarted extends EventBase {
  public GooglePlayFetchPriceStarted() {
    super("google_play.fetch_price_started", attributeNames, false);
  }
  /**
   * Converted with Integer.toString, so 4 is stored as "4".
   */
  public final void setBillingLibraryVersion(int billingLibraryVersion) {
    putValue("billing_library_version", Integer.toString(billingLibraryVersion));
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
