package com.dropbox.common.android.ui.widgets.edittext.password;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The sign-up form's password field; the form reads the password through getEditText().
 */
public class PasswordStrengthTextInputLayout extends TextInputLayout {
    public PasswordStrengthTextInputLayout(Context context) {
        super(context);
    }

    public PasswordStrengthTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
