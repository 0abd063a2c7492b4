/*
 * Horizontal progress bar. Every constructor passes the context through L_2.d with the
 * DbxProgressBar_Horizontal style array before calling the matching ProgressBar constructor.
 */
package com.dropbox.common.android.ui.elements;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.L_2;

public class DbxHorizontalProgressBar
extends ProgressBar
{
    /**
     * Assigned 0 in the static initializer rather than at declaration, so it is not a compile-time
     * constant, and reading it from another class runs that initializer.
     */
    public static final int INIT_TRIGGER;
    private static final int[] horizontalStyleAttrs;
    
    static {
        INIT_TRIGGER = 0;
        horizontalStyleAttrs = new int[] { StyleIds.DbxProgressBar_Horizontal };
    }
    
    public DbxHorizontalProgressBar(final Context context) {
        super(L_2.d(context, DbxHorizontalProgressBar.horizontalStyleAttrs));
    }
    
    public DbxHorizontalProgressBar(final Context context, final AttributeSet set) {
        super(L_2.d(context, DbxHorizontalProgressBar.horizontalStyleAttrs), set);
    }
    
    public DbxHorizontalProgressBar(final Context context, final AttributeSet set, final int n) {
        super(L_2.d(context, DbxHorizontalProgressBar.horizontalStyleAttrs), set, n);
    }
}
