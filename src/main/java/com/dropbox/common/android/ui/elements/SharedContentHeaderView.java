/*
 * Header row for shared content. It inflates the shared_content_header layout into itself and
 * keeps the icon, title and settings button views, which the public setters then update. Every
 * constructor reaches bindViews once, and the setters rely on those fields being filled first.
 */
package com.dropbox.common.android.ui.elements;

import app.ids.ViewIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SharedContentHeaderView
extends LinearLayout
{
    private ImageView iconView;
    private TextView titleView;
    private ImageView settingsButton;
    
    /**
     * Inflates with this view as root and attaches the result, so the layout's views become
     * children here and findViewById finds them. If an id is missing, the field holds null and the
     * matching setter then throws.
     */
    private void bindViews(final Context context) {
        LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.shared_content_header, this);
        this.iconView = (ImageView)this.findViewById(ViewIds.icon);
        this.titleView = (TextView)this.findViewById(ViewIds.shared_folder_manage_name);
        final TextView textView = (TextView)this.findViewById(ViewIds.shared_folder_manage_desc);
        this.settingsButton = (ImageView)this.findViewById(ViewIds.settings_button);
    }
    
    public void setIcon(final Drawable imageDrawable) {
        this.iconView.setImageDrawable(imageDrawable);
    }
    
    public void setSettingsButtonClickListener(final View.OnClickListener onClickListener) {
        this.settingsButton.setOnClickListener(onClickListener);
    }
    
    /**
     * True shows the button; false uses GONE, so the button also gives up its space in the row.
     */
    public void setSettingsButtonVisible(final boolean b) {
        final ImageView settingsButton = this.settingsButton;
        int visibility;
        if (b) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        settingsButton.setVisibility(visibility);
    }
    
    public void setTitleText(final String text) {
        this.titleView.setText(text);
    }
    
    public SharedContentHeaderView(final Context context) {
        super(context);
        this.bindViews(context);
    }
    
    public SharedContentHeaderView(final Context context, final AttributeSet set) {
        // Delegates with defStyleAttr 0, which means no default style attribute.
        this(context, set, 0);
    }
    
    public SharedContentHeaderView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.bindViews(context);
    }
}
