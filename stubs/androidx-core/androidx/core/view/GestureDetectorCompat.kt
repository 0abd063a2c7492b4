// Stand-in for AndroidX Core: GestureDetectorCompat, the platform GestureDetector.
package androidx.core.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Lacks setIsLongpressEnabled and setOnDoubleTapListener, which AndroidX's class offers.
 */
class GestureDetectorCompat(context: Context, listener: GestureDetector.OnGestureListener) {
    private val detector = GestureDetector(context, listener)

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
