/*
 * Styles an appcompat Toolbar with fixed colors, title and subtitle text appearances and an
 * overflow icon, and sizes it to the action bar dimension once it is attached. NavigationIcon
 * values map to tinted back or close drawables, each paired with a matching content description.
 * Every title change marks the first TextView child as an accessibility heading and then clears
 * the subtitle. Subtitles are accepted only when the action bar size resource is at least the
 * minimum-height-for-subtitle resource.
 */
package com.dropbox.common.android.ui.widgets;

import app.ids.StyleIds;

import notify.TintedDrawables;

import app.logging.Preconditions;

import app.ui.clicks.AccessibilityUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * Implementation of a toolbar object. Supports titles, subtitles, and basic navigation buttons. Style is
 * preconfigured. Should be embedded in a {@link DbxToolbarLayout}
 */
public class DbxToolbar extends Toolbar {

    public interface ToolbarListener {
    }

    /**
     * Identifies the navigation icon state (and color) of a {@link DbxToolbar}.
     * <p>
     * A back icon <iconref id="ic_dig_arrow_left_line"/> provides
     * backwards navigation, preferably to the previous screen.
     * <p>
     * A cancel icon <iconref id="ic_dig_close_line"/> exists along the vector
     * of modal navigation.
     */
    public enum NavigationIcon {
        /**
         * BACK_BLUE and CANCEL_BLUE delegate to setBackNavigation and setCancelNavigation, while
         * the WHITE values tint the same two drawables with the always-dark stateful text color.
         */
        BACK_BLUE,
        BACK_WHITE,
        CANCEL_BLUE,
        CANCEL_WHITE,
    }

    public DbxToolbar(Context context) {
        super(context);
        initStyle(context);
    }

    public DbxToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }

    public DbxToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context);
    }

    /**
     * Runs from every constructor after super, so these values replace whatever the superclass
     * applied from XML attributes or the default style; a zero start inset with navigation places
     * the title right after the navigation icon.
     */
    private void initStyle(Context ctx) {
        setBackgroundColor(ContextCompat.getColor(ctx, com.dropbox.app.hellosign.R.color.dbx_toolbar_background_color));
        setContentInsetStartWithNavigation(0);
        setTitleTextColor(ContextCompat.getColor(ctx, com.dropbox.app.hellosign.R.color.color__standard__text));
        setTitleTextAppearance(ctx, StyleIds.DbxToolbarTitleText);
        setSubtitleTextAppearance(ctx, StyleIds.DbxToolbarSubtitleText);
        setOverflowIcon(ContextCompat.getDrawable(ctx, com.dropbox.app.hellosign.R.drawable.ic_large_dig_more_vertical_line));
    }

    /**
     * Does nothing when the toolbar has no TextView child; callers run it after super.setTitle, so
     * the title view that Toolbar adds for a non-empty title can be found here.
     */
    private void updateHeadingDescription(CharSequence title) {
        if (getTitleView() != null) {
            getTitleView().setContentDescription(title);
            AccessibilityUtils.setHeading(
                    getTitleView(), getResources().getString(com.dropbox.app.hellosign.R.string.heading_content_description), false);
        }
    }

    public final void setBackNavigation() {
        setNavigationIcon(
                TintedDrawables.getTintedDrawable(getContext(),
                                                  com.dropbox.app.hellosign.R.drawable.ic_dig_arrow_left_line,
                                                  com.dropbox.app.hellosign.R.color.color__stateful__text));
        setNavigationContentDescription(getResources().getString(com.dropbox.app.hellosign.R.string.toolbar_back_button));
    }

    public final void setCancelNavigation() {
        setNavigationIcon(
                TintedDrawables.getTintedDrawable(getContext(),
                                                  com.dropbox.app.hellosign.R.drawable.ic_dig_close_line,
                                                  com.dropbox.app.hellosign.R.color.color__dig__primary));
        setNavigationContentDescription(getResources().getString(com.dropbox.app.hellosign.R.string.toolbar_cancel_button));
    }

    /**
     * Scans direct children in order and returns the first TextView, or null, so the title is
     * found only while it comes before any other TextView child.
     */
    public final TextView getTitleView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Apply the action bar height to the toolbar.
        ViewGroup.LayoutParams lp = getLayoutParams();
        int dbxActionBarSize = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_action_bar_size);
        lp.height = dbxActionBarSize;
        setLayoutParams(lp);
    }

    public void setNavigationIcon(NavigationIcon icon) {
        // A null icon clears the navigation icon; the cast selects the Drawable overload from the
        // superclass instead of calling this method again.
        if (icon == null) {
            setNavigationIcon((Drawable) null);
            return;
        }
        switch (icon) {
            case CANCEL_BLUE:
                setCancelNavigation();
                break;
            case CANCEL_WHITE:
                setNavigationIcon(TintedDrawables.getTintedDrawable(getContext(),
                                                                    com.dropbox.app.hellosign.R.drawable.ic_dig_close_line,
                                                                    com.dropbox.app.hellosign.R.color.color__alwaysdark__standard__stateful__text));
                setNavigationContentDescription(getResources().getString(com.dropbox.app.hellosign.R.string.toolbar_cancel_button));
                break;
            case BACK_BLUE:
                setBackNavigation();
                break;
            case BACK_WHITE:
                setNavigationIcon(TintedDrawables.getTintedDrawable(getContext(),
                                                                    com.dropbox.app.hellosign.R.drawable.ic_dig_arrow_left_line,
                                                                    com.dropbox.app.hellosign.R.color.color__alwaysdark__standard__stateful__text));
                setNavigationContentDescription(getResources().getString(com.dropbox.app.hellosign.R.string.toolbar_back_button));
                break;
            default:
                Preconditions.fail("Unknown navigation icon: %s", icon);
                throw null;
        }
    }

    @Override
    public void setSubtitle(int subtitle) {
        // Resolves the resource text and hands it to the superclass directly, under the same
        // height check as the CharSequence overload; for example, a 56 px action bar against a 72
        // px minimum drops the subtitle.
        int dbxActionBarSize = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_action_bar_size);
        int dbxActionBarSizeLarge = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.toolbar_min_height_for_subtitle);
        if (dbxActionBarSize < dbxActionBarSizeLarge) {
            return;
        }
        super.setSubtitle(getResources().getText(subtitle));
    }

    @Override
    public void setSubtitle(CharSequence title) {
        int dbxActionBarSize = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_action_bar_size);
        int dbxActionBarSizeLarge = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.toolbar_min_height_for_subtitle);
        // Subtitles are only shown when the toolbar is tall enough.
        if (dbxActionBarSize < dbxActionBarSizeLarge) {
            return;
        }
        super.setSubtitle(title);
    }

    @Override
    public void setTitle(int title) {
        // Calls the CharSequence overloads of the superclass and the heading helper with the
        // resolved text, so both title paths end in the same heading and subtitle handling.
        super.setTitle(getResources().getText(title));
        updateHeadingDescription(getResources().getText(title));
        // Clears the subtitle through the gated override, so the clear happens only when the
        // toolbar is tall enough; when it is too short, neither override can have set a subtitle.
        setSubtitle(null);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        updateHeadingDescription(title);
        setSubtitle(null);
    }
}
