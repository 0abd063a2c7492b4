// Stand-in for AndroidX Core: WindowInsetsControllerCompat, the light status-bar appearance over
// the platform window's insets controller.
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class WindowInsetsControllerCompat(private val window: Window, @Suppress("UNUSED_PARAMETER") view: View) {
    var isAppearanceLightStatusBars: Boolean
        get() = (window.insetsController?.systemBarsAppearance ?: 0) and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0
        set(value) {
            val flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            window.insetsController?.setSystemBarsAppearance(if (value) flag else 0, flag)
        }
}
