/*
 * Switch variant of the list item. Each of the three standard View constructors passes a
 * one-element array holding StyleIds.DbxListItem_Switch to BaseDbxListItem. The two-argument form
 * lets XML layouts inflate it.
 */
package com.dropbox.common.android.ui.widgets.listitems;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;

public class DbxListItemWithSwitch extends BaseDbxListItem {

    private static final int[] ATTRS = new int[] { StyleIds.DbxListItem_Switch };

    public DbxListItemWithSwitch(Context context) {
        super(context, ATTRS);
    }

    public DbxListItemWithSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, ATTRS);
    }

    public DbxListItemWithSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, ATTRS);
    }
}
