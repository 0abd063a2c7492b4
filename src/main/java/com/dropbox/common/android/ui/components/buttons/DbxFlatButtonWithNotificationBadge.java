package com.dropbox.common.android.ui.components.buttons;

import app.ids.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dropbox.common.android.ui.elements.UnreadNotificationsCountView;

public class DbxFlatButtonWithNotificationBadge extends FrameLayout {
    private UnreadNotificationsCountView badgeView;

    public DbxFlatButtonWithNotificationBadge(Context context) {
        this(context, null);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // badgeView is assigned here and in the constructor, so setNotificationsCount works for
        // both inflated and code-built buttons.
        this.badgeView = (UnreadNotificationsCountView) findViewById(ViewIds.user_switch_avatar_badge);
    }

    public void setButtonCaption(CharSequence caption) {
        // getClass() throws NullPointerException for a null caption before any view is touched.
        caption.getClass();
        ((TextView) findViewById(ViewIds.button_text)).setText(caption);
    }

    public void setNotificationsCount(int count, String bottomText) {
        this.badgeView.setNotificationsCount(count, bottomText);
        // A count of 0 removes the badge from layout, any other count, negative included, shows it.
        this.badgeView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    public DbxFlatButtonWithNotificationBadge(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DbxFlatButtonWithNotificationBadge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        context.getClass();
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.dropbox.app.hellosign.R.layout.button_with_notification_badge, this);
        this.badgeView = (UnreadNotificationsCountView) findViewById(ViewIds.user_switch_avatar_badge);
        // 48dp becomes pixels for the screen density, e.g. 96px at density 2.0,
        // truncated by the int cast.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, getResources().getDisplayMetrics()));
    }
}
