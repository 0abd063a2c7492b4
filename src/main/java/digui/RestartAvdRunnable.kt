package digui

import android.graphics.drawable.AnimatedVectorDrawable

/**
 * Posted by DigSpinner when its platform animated drawable ends: starts it again, so the spinner
 * keeps turning.
 */
class RestartAvdRunnable(private val drawable: AnimatedVectorDrawable) : Runnable {
    override fun run() {
        drawable.start()
    }
}
