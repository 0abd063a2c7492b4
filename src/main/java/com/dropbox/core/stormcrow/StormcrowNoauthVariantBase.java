package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

/**
 * A feature variant that applies without a signed-in user: a feature name and a variant name.
 */
@JniGen
public class StormcrowNoauthVariantBase {

  final String mFeatureName;

  final String mVariantName;

  public StormcrowNoauthVariantBase(String featureName, String variantName) {
    mFeatureName = featureName;
    mVariantName = variantName;
  }

  public String getFeatureName() {
    return mFeatureName;
  }

  public String getVariantName() {
    return mVariantName;
  }

  @Override
  public String toString() {
    return "StormcrowNoauthVariantBase{" +
        "mFeatureName=" + mFeatureName +
        ",mVariantName=" + mVariantName +
        "}";
  }
}
