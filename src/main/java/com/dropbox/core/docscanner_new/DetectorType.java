/*
 * Pairs each document-detector kind with a shim detector value and a model asset path, and keeps a
 * reverse map from shim value to constant for fromShim. The map is filled once, when the class is
 * initialized.
 */
package com.dropbox.core.docscanner_new;

import java.util.Map;

public enum DetectorType {
  REGRESSOR(NewShimDocumentDetectorType.REGRESSOR, "docscanner/regressor-v2.0.5.dat"),
  FOREST(NewShimDocumentDetectorType.FOREST, "docscanner/structured-edge-model.dat"),
  FOREST_STREAMING(NewShimDocumentDetectorType.FOREST_STREAMING, "docscanner/structured-edge-model.dat");

  private static final Map<NewShimDocumentDetectorType, DetectorType> sShimValueMap;

  static {
    // buildOrThrow fails class initialization if two constants report the same shim value. FOREST
    // and FOREST_STREAMING share an asset path, which is allowed.
    com.google.common.collect.ImmutableMap.Builder builder = new com.google.common.collect.ImmutableMap.Builder<>();
    DetectorType[] types = values();

    for (DetectorType type : types) {
      builder.put(type.toShim(), type);
    }

    sShimValueMap = builder.buildOrThrow();
  }

  private final NewShimDocumentDetectorType mShimValue;
  private final String mAssetPath;

  private DetectorType(NewShimDocumentDetectorType shimValue, String assetPath) {
    shimValue.getClass();
    this.mShimValue = shimValue;
    this.mAssetPath = assetPath;
  }

  public static DetectorType fromShim(NewShimDocumentDetectorType type) {
    type.getClass();
    DetectorType detectorType = sShimValueMap.get(type);
    // A shim value that is missing from the map yields null here, so this check turns it into a
    // NullPointerException.
    detectorType.getClass();
    return detectorType;
  }

  public final String getAssetPath() {
    return this.mAssetPath;
  }

  public final NewShimDocumentDetectorType toShim() {
    return this.mShimValue;
  }
}
