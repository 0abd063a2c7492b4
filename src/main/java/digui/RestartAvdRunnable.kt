package digui

import android.graphics.drawable.Animatable

/**
 * Posted by DigSpinner when its animated drawable (platform or compat) ends: starts it again, so the spinner
 * keeps turning.
 */
class RestartAvdRunnable(private val drawable: Animatable) : Runnable {
    override fun run() {
        drawable.start()
    }
}
