/*
 * Records experiment_exposure.feature_variant_exposure, naming a stormcrow flag and the variant
 * that was seen, both as strings.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class FeatureVariantExposure extends EventBase {
  public FeatureVariantExposure() {
    // Unlike the account and auth events, this passes true and an attribute list holding "active"
    // to EventBase.
    super("experiment_exposure.feature_variant_exposure", attributeNames, true);
  }
  public final void setStormcrowName(String stormcrowName) {
    putValue("stormcrow_name", stormcrowName);
  }
  public final void setStormcrowVariant(String stormcrowVariant) {
    putValue("stormcrow_variant", stormcrowVariant);
  }

  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}
