/*
 * Stores a feature name and a variant name. Each is set once in the constructor and then read
 * through the getters or toString.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public class StormcrowVariantBase {

  /**
   * Package-private final, so same-package classes can read it without the getter.
   */
  final String mFeatureName;

  final String mVariantName;

  /**
   * No null check: a null name is stored as given, and toString prints it as null.
   */
  public StormcrowVariantBase(String featureName, String variantName) {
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
    return "StormcrowVariantBase{" +
        "mFeatureName=" + mFeatureName +
        ",mVariantName=" + mVariantName +
        "}";
  }
}
