/*
 * Publishes two StormcrowVariant constants for one feature name, ALL_ENDPOINTS and
 * API_V2_ENDPOINTS_ONLY. They differ only in their variant string, and toString is fixed.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidShowClientHardcodedFsws {
  @JniGen
  public static final StormcrowVariant VALL_ENDPOINTS = new StormcrowVariant("android_show_client_hardcoded_fsws", "ALL_ENDPOINTS");

  @JniGen
  public static final StormcrowVariant VAPI_V2_ENDPOINTS_ONLY = new StormcrowVariant("android_show_client_hardcoded_fsws", "API_V2_ENDPOINTS_ONLY");

  @Override
  public String toString() {
    return "StormcrowAndroidShowClientHardcodedFsws{}";
  }
}
