/*
 * Plays haptic feedback as soon as a keypad key is first pressed down.
 */
package com.dropbox.common.lock_screen;

import android.view.MotionEvent;
import android.view.View;

final class LockCodeKeyboardTouchListener implements View.OnTouchListener {
    LockCodeKeyboardTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            view.performHapticFeedback(1);
        }
        // Returning false leaves the touch unconsumed, so the key's click listener still fires.
        return false;
    }
}
