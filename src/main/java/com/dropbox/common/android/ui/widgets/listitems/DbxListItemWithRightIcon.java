/*
 * Right icon variant of the list item. Each of the three standard View constructors passes a
 * one-element array holding StyleIds.DbxListItem_RightIcon to BaseDbxListItem. The two-argument
 * form lets XML layouts inflate it.
 */
package com.dropbox.common.android.ui.widgets.listitems;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;

public class DbxListItemWithRightIcon extends BaseDbxListItem {

    private static final int[] ATTRS = new int[] { StyleIds.DbxListItem_RightIcon };

    public DbxListItemWithRightIcon(Context context) {
        super(context, ATTRS);
    }

    public DbxListItemWithRightIcon(Context context, AttributeSet attrs) {
        super(context, attrs, ATTRS);
    }

    public DbxListItemWithRightIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, ATTRS);
    }
}
