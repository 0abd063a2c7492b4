/*
 * Circular progress bar. Every constructor passes the context through L_2.d with the
 * DbxProgressBar_Circular style array, then calls the matching ProgressBar constructor.
 */
package com.dropbox.common.android.ui.elements;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.L_2;

public class DbxCircularProgressBar
extends ProgressBar
{
    /**
     * Single-entry array shared by all instances and built once in the static block.
     */
    private static final int[] circularStyleAttrs;
    
    static {
        circularStyleAttrs = new int[] { StyleIds.DbxProgressBar_Circular };
    }
    
    public DbxCircularProgressBar(final Context context) {
        super(L_2.d(context, DbxCircularProgressBar.circularStyleAttrs));
    }
    
    public DbxCircularProgressBar(final Context context, final AttributeSet set) {
        super(L_2.d(context, DbxCircularProgressBar.circularStyleAttrs), set);
    }
    
    public DbxCircularProgressBar(final Context context, final AttributeSet set, final int n) {
        super(L_2.d(context, DbxCircularProgressBar.circularStyleAttrs), set, n);
    }
}
