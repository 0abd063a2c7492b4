/*
 * Publishes the ON variant of a single feature as a shared StormcrowVariant constant. The class
 * has no fields.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidPaperIncludeInSearchResults {
  @JniGen
  public static final StormcrowVariant VON = new StormcrowVariant("android_paper_include_in_search_results", "ON");

  @Override
  public String toString() {
    return "StormcrowAndroidPaperIncludeInSearchResults{}";
  }
}
