/*
 * Builds one fixed set of CameraX quirks when the class loads and hands them out by class.
 * DeviceQuirk joins the set only on two exact brand and model pairs, and ConversionResult is added
 * on every device, after it.
 */
package app.camerax;

import android.os.Build;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

public final class CameraViewModels {

    private static final Quirks factory;

    static {
        List<Quirk> listOfConverters = new ArrayList<>();

        // Only these two device models get the extra quirk.
        boolean isHuawei =
                ("HUAWEI".equalsIgnoreCase(Build.BRAND)
                        && "SNE-LX1".equalsIgnoreCase(Build.MODEL))
                        || ("HONOR".equalsIgnoreCase(Build.BRAND)
                        && "STK-LX1".equalsIgnoreCase(Build.MODEL));

        if (isHuawei) {
            listOfConverters.add(new DeviceQuirk());
        }

        listOfConverters.add(new ConversionResult());

        factory = new Quirks(listOfConverters);
    }

    /**
     * Looks up the quirk of the requested class in the set built at class load.
     */
    public static <T extends Quirk> T getViewModel(Class<T> vmClass) {
        return factory.get(vmClass);
    }
}
