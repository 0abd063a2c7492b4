package app.camerax;

import androidx.camera.core.impl.Quirk;

/**
 * Marks the two device models listed in {@link CameraViewModels} whose camera needs a workaround.
 */
public final class DeviceQuirk implements Quirk {
}
