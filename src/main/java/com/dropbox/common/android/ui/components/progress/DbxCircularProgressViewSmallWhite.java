package com.dropbox.common.android.ui.components.progress;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.L_2;

/**
 * A small white circular progress view. Each constructor passes the context through L_2.d with
 * StyleIds.DbxIndeterminantProgress_Small_White before the base class builds its drawable from it.
 */
public final class DbxCircularProgressViewSmallWhite extends DbxCircularProgressView {
    private static final int styleResId = StyleIds.DbxIndeterminantProgress_Small_White;

    public DbxCircularProgressViewSmallWhite(Context context) {
        super(L_2.d(context, styleResId), null);
    }

    public DbxCircularProgressViewSmallWhite(Context context, AttributeSet attrs) {
        super(L_2.d(context, styleResId), attrs);
    }
}
