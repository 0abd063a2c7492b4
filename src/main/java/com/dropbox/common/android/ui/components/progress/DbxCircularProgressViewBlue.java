package com.dropbox.common.android.ui.components.progress;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.L_2;

/**
 * A blue circular progress view. Each constructor passes the context through L_2.d with
 * StyleIds.DbxIndeterminantProgress_Blue before the base class builds its drawable.
 */
public final class DbxCircularProgressViewBlue extends DbxCircularProgressView {
    private static final int styleResId = StyleIds.DbxIndeterminantProgress_Blue;

    public DbxCircularProgressViewBlue(Context context) {
        super(L_2.d(context, styleResId), null);
    }

    public DbxCircularProgressViewBlue(Context context, AttributeSet attrs) {
        super(L_2.d(context, styleResId), attrs);
    }
}
