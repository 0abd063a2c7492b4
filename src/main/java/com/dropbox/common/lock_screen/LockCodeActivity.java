/*
 * Builds the lock-code screen in code: a code view above a keypad whose listener holds the
 * activity. The static helpers let that listener and others append or delete a digit, read the
 * entered code and the code view, and describe a code length. Each change redraws the code view as
 * one bullet per digit, so the digits never appear.
 */
package com.dropbox.common.lock_screen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lockscreen.KeyClickListener;

/**
 * The lock-code screen: the keypad enters a code, shown masked in the code view, and the code view
 * announces how many digits were entered.
 */
public class LockCodeActivity extends Activity {
    private final StringBuilder enteredCode = new StringBuilder();
    private TextView codeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        codeView = new TextView(this);
        codeView.setId(com.dropbox.app.hellosign.R.id.lock_code_prompt);
        LockCodeKeyboardView keyboard = new LockCodeKeyboardView(this);
        keyboard.setKeyClickListener(new KeyboardListener(this));
        root.addView(codeView);
        // A width of -1 is MATCH_PARENT, and a zero height with weight 1 lets the keypad fill the
        // space below the code view.
        root.addView(keyboard, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        setContentView(root);
    }

    static void appendDigit(LockCodeActivity activity, int digit) {
        // append(int) adds the number's decimal text, so 7 adds "7".
        activity.enteredCode.append(digit);
        activity.showCode();
    }

    static void deleteDigit(LockCodeActivity activity) {
        int length = activity.enteredCode.length();
        // Deleting from an empty code does nothing and leaves the view as it is.
        if (length > 0) {
            activity.enteredCode.deleteCharAt(length - 1);
            activity.showCode();
        }
    }

    static TextView getCodeView(LockCodeActivity activity) {
        return activity.codeView;
    }

    static CharSequence getCodeLengthDescription(LockCodeActivity activity, int length) {
        return activity.getResources().getQuantityString(
                com.dropbox.app.hellosign.R.plurals.lock_code_content_description, length, length);
    }

    static String getEnteredCode(LockCodeActivity activity) {
        return activity.enteredCode.toString();
    }

    /** The "locked for now" dialog closes the screen, whichever button was pressed. */
    void onLockedForNowDialogClick(int which) {
        finish();
    }

    private void showCode() {
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < enteredCode.length(); i++) {
            // For a code of "1234" this yields four bullets.
            masked.append('\u2022');
        }
        codeView.setText(masked);
    }

    /** Hands the keypad's keys to its screen. */
    static final class KeyboardListener implements KeyClickListener {
        final LockCodeActivity activity;

        KeyboardListener(LockCodeActivity activity) {
            this.activity = activity;
        }
    }
}
