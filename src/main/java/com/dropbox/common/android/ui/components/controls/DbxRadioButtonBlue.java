/*
 * A RadioButton styled by StyleIds.DbxRadioButtonBlue. Both constructors wrap the context in a
 * ContextThemeWrapper with that id and pass the same id as the third constructor argument, with
 * null attributes when none are given.
 */
package com.dropbox.common.android.ui.components.controls;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.RadioButton;

public class DbxRadioButtonBlue extends RadioButton {
    private static final int styleResId = StyleIds.DbxRadioButtonBlue;

    public DbxRadioButtonBlue(Context context) {
        super(new ContextThemeWrapper(context, styleResId), null, styleResId);
    }

    public DbxRadioButtonBlue(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, styleResId), attrs, styleResId);
    }
}
