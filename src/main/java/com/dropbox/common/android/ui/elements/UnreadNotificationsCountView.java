/*
 * Badge text view for an unread count, styled through BaseTextView with the DbxAvatarBadgeCount
 * style array. setNotificationsCount hides the badge for counts of zero or below, caps the shown
 * number and sets the accessibility description.
 */
package com.dropbox.common.android.ui.elements;

import app.ids.StyleIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class UnreadNotificationsCountView
extends BaseTextView
{
    private static final int[] badgeStyleAttrs;
    
    static {
        badgeStyleAttrs = new int[] { StyleIds.DbxAvatarBadgeCount };
    }
    
    public UnreadNotificationsCountView(final Context context) {
        super(context, UnreadNotificationsCountView.badgeStyleAttrs);
    }
    
    public UnreadNotificationsCountView(final Context context, final AttributeSet set) {
        super(context, set, UnreadNotificationsCountView.badgeStyleAttrs);
    }
    
    public UnreadNotificationsCountView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n, UnreadNotificationsCountView.badgeStyleAttrs);
    }
    
    /**
     * Counts over 99 show as "99+", so 150 gives "99+" and 99 gives "99". Locale.US keeps the
     * digits ASCII whatever the device locale is. The text is set even while hidden, so a count of
     * 0 leaves "0" in the view.
     */
    public void setNotificationsCount(final int n, final String contentDescription) {
        int visibility;
        if (n > 0) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        this.setVisibility(visibility);
        String text;
        if (n > 99) {
            text = String.format(Locale.US, "%d+", 99);
        }
        else {
            text = String.valueOf(n);
        }
        this.setText(text);
        this.setContentDescription(contentDescription);
    }
}
