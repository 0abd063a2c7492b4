/*
 * Records google_play.fetch_price_success with the currency code, price, subscription id,
 * subscription period, trial period and purchase journey version. Every field is taken and stored
 * as a string, so callers must do any formatting before calling.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class GooglePlayFetchPriceSuccess extends EventBase {
  public GooglePlayFetchPriceSuccess() {
    super("google_play.fetch_price_success", attributeNames, false);
  }
  public final void setCurrencyCode(String currencyCode) {
    putValue("currency_code", currencyCode);
  }
  /**
   * The price already arrives as a String and is passed to putValue as given, with no conversion
   * here.
   */
  public final void setPriceMicro(String priceMicro) {
    putValue("price_micro", priceMicro);
  }
  public final void setPurchaseJourneyVersion(String purchaseJourneyVersion) {
    putValue("purchase_journey_version", purchaseJourneyVersion);
  }
  public final void setSubscriptionId(String subscriptionId) {
    putValue("subscription_id", subscriptionId);
  }
  public final void setSubscriptionPeriod(String subscriptionPeriod) {
    putValue("subscription_period", subscriptionPeriod);
  }
  public final void setTrialPeriod(String trialPeriod) {
    putValue("trial_period", trialPeriod);
  }

  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
