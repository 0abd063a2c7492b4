/*
 * Publishes the ENABLED variant of a single feature as a shared StormcrowVariant constant.
 * toString is fixed.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidFileLockingCollaborator {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_file_locking_collaborator", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidFileLockingCollaborator{}";
  }
}
