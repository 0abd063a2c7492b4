package app.compat;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    public static void setLightSystemBars(WindowInsetsController controller) {
        // Value and mask are equal, so these bits are set and all other appearance bits stay as they
        // are.
        int lightBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(lightBars, lightBars);
    }
}
