/*
 * Builds an on-screen numeric keypad in code and sends presses to the lock code activity. init
 * reads the hideDescriptions attribute and stacks four rows: 1-3, 4-6, 7-9, then a disabled blank
 * key, 0 and a delete key. Taps on digit keys and on delete, as well as hardware number and delete
 * keys, reach the LockCodeActivity held by the listener from setKeyClickListener. Each digit is
 * appended and the code view's content description is refreshed with the new length. Until a
 * listener is set, presses do nothing.
 */
package com.dropbox.common.lock_screen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lockscreen.KeyClickListener;
import app.lockscreen.LockCodeLayouts;
import app.lockscreen.ResourceIds;
import app.lockscreen.StyleableIds;

import java.util.HashMap;
import java.util.Map;

public class LockCodeKeyboardView extends LinearLayout {
    /**
     * Letters shown under each digit. Key 1 maps to null, so its letter line gets no text.
     */
    private static final Map<Integer, String> KEY_LETTERS = new HashMap<Integer, String>() {{
        put(1, null);
        put(2, "ABC");
        put(3, "DEF");
        put(4, "GHI");
        put(5, "JKL");
        put(6, "MNO");
        put(7, "PQRS");
        put(8, "TUV");
        put(9, "WXYZ");
        put(0, "+");
    }};
    /**
     * Null until setKeyClickListener is called. Every handler checks it and ignores input while it
     * is null.
     */
    private KeyClickListener keyClickListener;
    private boolean hideDescriptions;
    private View.OnClickListener digitClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // The tag is the key's digit, set in createKeyView. A view with a null tag is skipped.
            Integer tag = (Integer) view.getTag();
            if (tag != null && LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this) != null) {
                KeyClickListener listener = LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this);
                int digit = tag;
                // The listener must be a LockCodeActivity.KeyboardListener. Any other
                // KeyClickListener throws ClassCastException.
                LockCodeActivity activity = ((LockCodeActivity.KeyboardListener) listener).activity;
                LockCodeActivity.appendDigit(activity, digit);
                // Refreshes the accessibility description after each append, using the entered
                // code's new length.
                LockCodeActivity.getCodeView(activity)
                        .setContentDescription(LockCodeActivity.getCodeLengthDescription(activity, LockCodeActivity.getEnteredCode(activity).length()));
            }
        }
    };
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this) != null) {
                // Delete needs its own handler because its view carries no digit tag.
                LockCodeActivity.deleteDigit(((LockCodeActivity.KeyboardListener) LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this)).activity);
            }
        }
    };
    /**
     * One shared touch listener gives every key, delete included, the same press feedback.
     */
    private View.OnTouchListener touchListener = new LockCodeKeyboardTouchListener();
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public final boolean onKey(View view, int i, KeyEvent keyEvent) {
            int keyCode = keyEvent.getKeyCode();
            char c = keyEvent.getNumber();
            // Swallow every key that is neither a digit, delete, a modifier nor a system/navigation key
            if (keyCode != 67 && (c < '0' || c > '9') && !KeyEvent.isModifierKey(keyCode) && keyCode != 115 && keyCode != 116 && keyCode != 143 && keyCode != 82 && keyCode != 4 && keyCode != 3 && keyCode != 84) {
                return true;
            }
            // Action 1 is key-up. Digits and delete act only on release, so a held key that
            // repeats its down events still adds or removes just one digit.
            if (keyEvent.getAction() == 1) {
                if (keyCode == 67) {
                    if (LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this) != null) {
                        LockCodeActivity.deleteDigit(((LockCodeActivity.KeyboardListener) LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this)).activity);
                    }
                    // The delete key-up is consumed here so no other handler acts on it.
                    return true;
                } else if (c >= '0' && c <= '9') {
                    if (LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this) != null) {
                        KeyClickListener listener = LockCodeKeyboardView.getKeyClickListener(LockCodeKeyboardView.this);
                        // For example, the '7' key gives c = '7' and digit = 7.
                        int digit = Character.getNumericValue(c);
                        LockCodeActivity activity = ((LockCodeActivity.KeyboardListener) listener).activity;
                        LockCodeActivity.appendDigit(activity, digit);
                        LockCodeActivity.getCodeView(activity)
                                .setContentDescription(LockCodeActivity.getCodeLengthDescription(activity, LockCodeActivity.getEnteredCode(activity).length()));
                    }
                    // Digit key-ups, and every key-down that passes the filter, return false and
                    // so stay unconsumed.
                    return false;
                }
            }
            return false;
        }
    };

    public LockCodeKeyboardView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LockCodeKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public LockCodeKeyboardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet, i);
    }

    static KeyClickListener getKeyClickListener(LockCodeKeyboardView lockCodeKeyboardView) {
        return lockCodeKeyboardView.keyClickListener;
    }

    private View createKeyView(Integer num) {
        // Inflated with no parent, so the key gets its layout params from createRow instead.
        View inflate = LayoutInflater.from(getContext()).inflate(LockCodeLayouts.lockcode_keyboard_key, null);
        TextView textView2 = (TextView) inflate.findViewById(ResourceIds.key_title);
        TextView textView3 = (TextView) inflate.findViewById(ResourceIds.key_desc);
        // A null num leaves the title and letter line as the layout defines them, which gives the
        // blank key.
        if (num != null) {
            textView2.setText(num.toString());
            if (this.hideDescriptions) {
                // View.GONE, so the letter line takes no space.
                textView3.setVisibility(View.GONE);
            } else {
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(KEY_LETTERS.get(num));
            }
        }
        // This tag is what digitClickListener reads back to learn which digit was pressed.
        inflate.setTag(num);
        inflate.setOnClickListener(this.digitClickListener);
        inflate.setOnTouchListener(this.touchListener);
        return inflate;
    }

    private LinearLayout createRow(View... viewArr) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        // Each row fills the width, wraps its height and has weight 1, so the four rows share any
        // leftover height evenly.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
        linearLayout.setWeightSum((float) viewArr.length);
        for (View view : viewArr) {
            // Zero width with weight 1, under a weight sum equal to the key count, gives each key
            // an equal share: a third of the row for three keys.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
            linearLayout.addView(view);
        }
        return linearLayout;
    }

    private void init(Context context, AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.LockCodeKeyboardView, i, 0);
        try {
            this.hideDescriptions = obtainStyledAttributes.getBoolean(StyleableIds.LockCodeKeyboardView_hideDescriptions, false);
        } finally {
            // The TypedArray is recycled in finally so it is released even if reading the
            // attribute throws.
            obtainStyledAttributes.recycle();
        }
        // Orientation 1 is vertical, so the rows stack from top to bottom.
        setOrientation(1);
        LinearLayout createRow = createRow(createKeyView(1), createKeyView(2), createKeyView(3));
        LinearLayout createRow2 = createRow(createKeyView(4), createKeyView(5), createKeyView(6));
        LinearLayout createRow3 = createRow(createKeyView(7), createKeyView(8), createKeyView(9));
        View createKeyView = createKeyView(null);
        // The bottom-left blank key is disabled, unfocusable and unclickable, so it never fires
        // the digit handler.
        createKeyView.setEnabled(false);
        createKeyView.setFocusable(false);
        createKeyView.setClickable(false);
        View createKeyView2 = createKeyView(0);
        Context context2 = getContext();
        // Delete is inflated directly rather than through createKeyView. This lets it take a
        // backspace icon, carry no digit tag and use the delete handler.
        View inflate = LayoutInflater.from(context2).inflate(LockCodeLayouts.lockcode_keyboard_key, null);
        ((TextView) inflate.findViewById(ResourceIds.key_title)).setCompoundDrawablesWithIntrinsicBounds(com.dropbox.app.hellosign.R.drawable.ic_backspace, 0, 0, 0);
        inflate.setOnClickListener(this.deleteClickListener);
        inflate.setOnTouchListener(this.touchListener);
        // Gives the icon-only key a spoken label for accessibility.
        inflate.setContentDescription(context2.getString(com.dropbox.app.hellosign.R.string.lock_code_delete_content_description));
        LinearLayout createRow4 = createRow(createKeyView, createKeyView2, inflate);
        addView(createRow);
        addView(createRow2);
        addView(createRow3);
        addView(createRow4);
        setWeightSum(4.0f);
        // An OnKeyListener sees hardware keys only while this view has focus, so the view is made
        // focusable and asks for focus.
        setOnKeyListener(this.keyListener);
        setFocusable(true);
        requestFocus();
    }

    public void setKeyClickListener(KeyClickListener keyClickListener2) {
        // Passing null turns every key back into a no-op.
        this.keyClickListener = keyClickListener2;
    }
}
