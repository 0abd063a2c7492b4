/*
 * List item variant with a two-line subtitle. Each constructor passes
 * StyleIds.DbxListItem_TwoLineSubtitle to BaseDbxListItem, then sets the title to truncate at its
 * end.
 */
package com.dropbox.common.android.ui.widgets.listitems;

import app.ids.StyleIds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class DbxListItemWithTwoLineSubtitle extends BaseDbxListItem {

    private static final int[] ATTRS = new int[] { StyleIds.DbxListItem_TwoLineSubtitle };

    public DbxListItemWithTwoLineSubtitle(Context context) {
        super(context, ATTRS);

        // This runs after the superclass constructor, so END truncation replaces any ellipsizing
        // set during construction. A long title keeps its start and ends in an ellipsis.
        setTitleEllipsize(TextUtils.TruncateAt.END);
    }

    public DbxListItemWithTwoLineSubtitle(Context context, AttributeSet attrs) {
        super(context, attrs, ATTRS);

        setTitleEllipsize(TextUtils.TruncateAt.END);
    }

    public DbxListItemWithTwoLineSubtitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, ATTRS);

        setTitleEllipsize(TextUtils.TruncateAt.END);
    }
}
