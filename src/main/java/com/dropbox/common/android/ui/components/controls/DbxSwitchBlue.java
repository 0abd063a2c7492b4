/*
 * A SwitchCompat styled by StyleIds.DbxSwitchBlue. Both constructors wrap the context in a
 * ContextThemeWrapper with that id and pass the same id as the third argument of the base
 * constructor.
 */
package com.dropbox.common.android.ui.components.controls;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.SwitchCompat;

public class DbxSwitchBlue extends SwitchCompat {
    private static final int styleResId = StyleIds.DbxSwitchBlue;

    public DbxSwitchBlue(Context context) {
        super(new ContextThemeWrapper(context, styleResId), null, styleResId);
    }

    public DbxSwitchBlue(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, styleResId), attrs, styleResId);
    }
}
