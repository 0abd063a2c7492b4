/*
 * Banner that inflates the onboarding_banner_contents layout into itself and exposes setters for
 * its image, title, call-to-action text, dismiss button, progress bar and divider. Every
 * constructor runs initViews, which fills the view fields. When layout attributes are present,
 * initViews also takes the starting title and call-to-action text from the OnboardingBanner
 * styleable. Click handling and background colour go to the inner contents view, not the Banner
 * frame, and the subtitle setters act on the call-to-action view.
 */
package com.dropbox.common.android.ui.widgets;

import app.ids.ViewIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Banner
extends FrameLayout
{
    /**
     * Inner root of the inflated layout; it receives the action click listener and the background
     * colour.
     */
    private View contents;
    private ImageView image;
    private TextView title;
    private TextView callToAction;
    private ImageButton dismissButton;
    private ProgressBar progress;
    private View divider;
    
    /**
     * The fields must be bound before the attribute branch, which writes into title and
     * callToAction. A null set stops right after binding, so the layout's own text stays.
     */
    private void initViews(final Context context, final AttributeSet set) {
        LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.onboarding_banner_contents, this);
        this.contents = this.findViewById(ViewIds.onboarding_banner_contents);
        this.image = (ImageView)this.findViewById(ViewIds.onboarding_banner_image);
        this.title = (TextView)this.findViewById(ViewIds.onboarding_banner_title);
        this.callToAction = (TextView)this.findViewById(ViewIds.onboarding_banner_call_to_action);
        this.dismissButton = (ImageButton)this.findViewById(ViewIds.onboarding_banner_dimiss);
        this.progress = (ProgressBar)this.findViewById(ViewIds.onboarding_banner_progress);
        this.divider = this.findViewById(ViewIds.onboarding_banner_divider);
        context.getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_icon_container_width);
        context.getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_icon_container_height);
        if (set == null) {
            return;
        }
        // Default style attribute and default style resource are both 0, so only the layout
        // attributes and the theme supply values. A missing attribute makes getString return null,
        // and setText(null) leaves the view empty.
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, com.dropbox.app.hellosign.R.styleable.OnboardingBanner, 0, 0);
        try {
            this.title.setText(obtainStyledAttributes.getString(com.dropbox.app.hellosign.R.styleable.OnboardingBanner_onboardingTitle));
            this.callToAction.setText(obtainStyledAttributes.getString(com.dropbox.app.hellosign.R.styleable.OnboardingBanner_onboardingCallToAction));
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
    
    public Banner(final Context context) {
        super(context);
        this.initViews(context, null);
    }
    
    public Banner(final Context context, final AttributeSet set) {
        super(context, set);
        this.initViews(context, set);
    }
    
    public Banner(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.initViews(context, set);
    }
    
    public void setActionListener(final View.OnClickListener onClickListener) {
        this.contents.setOnClickListener(onClickListener);
    }
    
    /**
     * Overrides the frame's own setter, so the colour goes to the contents view and the Banner's
     * own background stays as it was.
     */
    @Override
    public void setBackgroundColor(final int backgroundColor) {
        this.contents.setBackgroundColor(backgroundColor);
    }
    
    /**
     * False uses GONE, which also removes the divider's space.
     */
    public void setBannerDividerVisibility(final boolean b) {
        if (b) {
            this.divider.setVisibility(View.VISIBLE);
        }
        else {
            this.divider.setVisibility(View.GONE);
        }
    }
    
    /**
     * Takes a string resource id, as TextView.setText(int) does.
     */
    public void setCallToAction(final int text) {
        this.callToAction.setText(text);
    }
    
    public void setCallToAction(final CharSequence text) {
        this.callToAction.setText(text);
    }
    
    public void setDismissIconResource(final int imageResource) {
        this.dismissButton.setImageResource(imageResource);
    }
    
    /**
     * True shows the dismiss button; false uses GONE, which frees its space.
     */
    public void setDismissable(final boolean b) {
        final ImageButton dismissButton = this.dismissButton;
        int visibility;
        if (b) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        dismissButton.setVisibility(visibility);
    }
    
    public void setImageDrawable(final Drawable imageDrawable) {
        this.image.setImageDrawable(imageDrawable);
    }
    
    public void setImageResource(final int imageResource) {
        this.image.setImageResource(imageResource);
    }
    
    /**
     * Only sets the listener on the dismiss button; nothing here hides the banner, so that is left
     * to the listener.
     */
    public void setOnDismissListener(final View.OnClickListener onClickListener) {
        this.dismissButton.setOnClickListener(onClickListener);
    }
    
    public void setProgressVisible(final boolean b) {
        final ProgressBar progress = this.progress;
        int visibility;
        if (b) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        progress.setVisibility(visibility);
    }
    
    /**
     * Subtitle means the call-to-action view; this switches its all-caps transform.
     */
    public void setSubtitleTextIsAllCaps(final boolean allCaps) {
        this.callToAction.setAllCaps(allCaps);
    }
    
    public void setSubtitleVisible(final boolean b) {
        final TextView callToAction = this.callToAction;
        int visibility;
        if (b) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        callToAction.setVisibility(visibility);
    }
    
    /**
     * Colours both title and call-to-action; a later setTextColorForSubtitle overrides only the
     * call-to-action.
     */
    public void setTextColor(final int textColor) {
        this.title.setTextColor(textColor);
        this.callToAction.setTextColor(textColor);
    }
    
    public void setTextColorForSubtitle(final int textColor) {
        this.callToAction.setTextColor(textColor);
    }
    
    /**
     * A ColorStateList lets the subtitle colour change with view state, such as pressed or
     * disabled.
     */
    public void setTextColorForSubtitle(final ColorStateList textColor) {
        this.callToAction.setTextColor(textColor);
    }
    
    /**
     * Takes a string resource id.
     */
    public void setTitle(final int text) {
        this.title.setText(text);
    }
    
    public void setTitle(final CharSequence text) {
        this.title.setText(text);
    }
}
