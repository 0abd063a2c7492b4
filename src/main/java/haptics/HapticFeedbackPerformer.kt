/*
 * Plays the text-handle-move haptic on the held view each time performHaptic is called.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackPerformer(
    private val view: View
) : HapticFeedback {

    override fun performHaptic() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
