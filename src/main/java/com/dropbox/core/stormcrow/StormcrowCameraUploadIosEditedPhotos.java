/*
 * Holds three variant constants, CONTROL, OFF and ON, under one feature name that each constructor
 * call repeats. The class has no instance state, so toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowCameraUploadIosEditedPhotos {
    @JniGen
    public static final StormcrowVariant VCONTROL = new StormcrowVariant(
            "camera_upload_ios_edited_photos",
            "CONTROL");
    @JniGen
    public static final StormcrowVariant VOFF = new StormcrowVariant(
            "camera_upload_ios_edited_photos",
            "OFF");
    @JniGen
    public static final StormcrowVariant VON = new StormcrowVariant(
            "camera_upload_ios_edited_photos",
            "ON");

    @Override
    public String toString() {
        return "StormcrowCameraUploadIosEditedPhotos{}";
    }
}
