package app.camerax;

import androidx.camera.core.impl.Quirk;

/**
 * The quirk {@link CameraViewModels} lists on every device.
 */
public final class ConversionResult implements Quirk {
}
