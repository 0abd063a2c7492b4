/*
 * A ToggleButton styled by StyleIds.DbxToggleBlue. Both constructors wrap the context in a
 * ContextThemeWrapper with that id and pass the same id as the third argument of the base
 * constructor.
 */
package com.dropbox.common.android.ui.components.controls;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.ToggleButton;

public class DbxToggleBlue extends ToggleButton {
    private static final int styleResId = StyleIds.DbxToggleBlue;

    public DbxToggleBlue(Context context) {
        super(new ContextThemeWrapper(context, styleResId), null, styleResId);
    }

    public DbxToggleBlue(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, styleResId), attrs, styleResId);
    }
}
