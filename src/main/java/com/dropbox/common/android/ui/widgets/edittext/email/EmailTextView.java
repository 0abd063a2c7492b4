/*
 * A one-line EditText set up for email entry. Both constructors end in the same setup, with the
 * email-address input variation so keyboards can offer an email layout.
 */
package com.dropbox.common.android.ui.widgets.edittext.email;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A one-line text field for an email address.
 */
public class EmailTextView extends EditText {
    public EmailTextView(final Context context) {
        this(context, null);
    }

    public EmailTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }
}
