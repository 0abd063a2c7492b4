package app.compat;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    public static void setLightSystemBars(WindowInsetsController controller) {
        // Value and mask are equal, so this bit is set and all other appearance bits stay as they
        // are.
        controller.setSystemBarsAppearance(16, 16);
    }
}
