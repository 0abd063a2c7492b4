/*
 * Grid cell view that inflates the dbx_grid_item layout into itself and keeps references to its
 * title, primary icon, control image, star, multiselect checkbox, progress bar and status image.
 * The constructor posts a ControlHitAreaExpander to the control image's parent, so the enlarged
 * touch area is computed later, when that queued message runs on the UI thread. Many setters force
 * their target view visible as a side effect, so the order of calls decides what shows. Setters
 * with no view in this layout either do nothing or throw UnsupportedOperationException.
 */
package com.dropbox.common.android.ui.widgets.listitems;

import app.ids.ViewIds;
import app.ids.StyleIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dropbox.common.android.ui.elements.DbxCircularProgressBar;
import com.dropbox.common.android.ui.widgets.LayeredImageView;

public class DbxGridItem extends FrameLayout {
    private final TextView titleView;
    private final LinearLayout primaryContainer;
    private final LayeredImageView primaryIcon;
    private final ImageView controlImage;
    private final ImageView starImage;
    private final CheckBox multiselectCheckbox;
    private final DbxCircularProgressBar progressBar;
    /**
     * Wraps the statusImage view. In this class it is used only by
     * setExtraRightIconContentDescription.
     */
    private final ControlImageHolder controlImageHolder;

    /**
     * Pixel size read once in the constructor and passed on by every setPrimaryIconBorderEnabled
     * call.
     */
    private float borderThickness;

    public enum TitleStyle {
        BUTTON_STYLE, TEXT_STYLE;
    }

    public DbxGridItem(Context context) {
        this(context, null);
    }

    public DbxGridItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DbxGridItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The cell fills its parent's width and takes its content's height.
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Passing this as root with attachToRoot false builds FrameLayout params from the layout's
        // own size attributes. addView then attaches the view with those params.
        View view = LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.dbx_grid_item, this, false);
        addView(view);
        titleView = view.findViewById(ViewIds.title);
        // A single line with middle truncation keeps both the start and the end of a long title,
        // such as the extension of a long file name.
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        primaryContainer = view.findViewById(ViewIds.primaryContainer);
        primaryIcon = view.findViewById(ViewIds.primaryImage);
        controlImage = view.findViewById(ViewIds.controlImage);
        starImage = view.findViewById(ViewIds.starImage);
        multiselectCheckbox = view.findViewById(ViewIds.multiselectCheckbox);
        progressBar = view.findViewById(ViewIds.progressBar);
        controlImageHolder = ControlImageHolder.forImageView(view.findViewById(ViewIds.statusImage));

        setDefaultBackground();

        // The control image's parent must be a View for this cast. The posted runnable sets its
        // TouchDelegate, replacing any it had.
        final View parentView = (View) controlImage.getParent();
        parentView.post(new ControlHitAreaExpander(this, parentView));
        // Every new item starts in TEXT_STYLE.
        setTitleStyle(TitleStyle.TEXT_STYLE);
        borderThickness = getResources()
                .getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.grid_view_primary_icon_border_thickness);
    }

    // Gives the hit area runnable access to the control image.
    static ImageView getControlImage(DbxGridItem item) {
        return item.controlImage;
    }

    public void setTitleText(int title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * A null drawable hides the star with GONE so it frees its space; any drawable shows it.
     */
    public void setTitleRightIcon(Drawable drawable) {
        starImage.setImageDrawable(drawable);
        starImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setTitleRightIcon(int drawable) {
        // The drawable is loaded with the item's theme so theme attributes inside it resolve.
        setTitleRightIcon(ResourcesCompat.getDrawable(getResources(), drawable, getContext().getTheme()));
    }

    public void setTitleStyle(TitleStyle style) {
        // BUTTON_STYLE gives the title a button text appearance and a solid background color. Any
        // other value, null included, resets the appearance and removes the background.
        if (style == TitleStyle.BUTTON_STYLE) {
            titleView.setTextAppearance(StyleIds.DigButton_Contained_Opacity);
            titleView.setBackgroundColor(getResources().getColor(
                    com.dropbox.app.hellosign.R.color.color__opacity__stateful__button, null));
        } else {
            titleView.setTextAppearance(StyleIds.Body_Small_Faint_SingleLine);
            titleView.setBackground(null);
        }
    }

    /**
     * Dividers have no view in this layout, so both overloads ignore their argument.
     */
    public void setDivider(int resId) { }

    public void setDivider(Drawable drawable) { }

    /**
     * Only the title changes its enabled state; the icons and controls keep theirs. setEnabled
     * calls this too.
     */
    public void setEnabledAppearance(boolean enabled) {
        titleView.setEnabled(enabled);
    }

    /**
     * Like the other primary icon styling setters, this makes the icon visible again even after
     * setPrimaryIcon(null) hid it. The calling order therefore decides whether an empty icon
     * shows.
     */
    public void setPrimaryIconColorFilter(ColorFilter colorFilter) {
        primaryIcon.setVisibility(VISIBLE);
        primaryIcon.setColorFilter(colorFilter);
    }

    public void setPrimaryIconColorFilter(int color, PorterDuff.Mode mode) {
        primaryIcon.setVisibility(VISIBLE);
        primaryIcon.setColorFilter(color, mode);
    }

    public void setPrimaryIconPadding(int left, int top, int right, int bottom) {
        primaryIcon.setPadding(left, top, right, bottom);
    }

    /**
     * Null clears the image and uses GONE. A drawable makes the icon visible before it is set.
     */
    public void setPrimaryIcon(Drawable drawable) {
        if (drawable == null) {
            primaryIcon.setImageDrawable(null);
            primaryIcon.setVisibility(View.GONE);
        } else {
            primaryIcon.setVisibility(View.VISIBLE);
            primaryIcon.setImageDrawable(drawable);
        }
    }

    public void setPrimaryIcon(int drawable) {
        setPrimaryIcon(ContextCompat.getDrawable(getContext(), drawable));
    }

    public void setPrimaryIconBackground(Drawable drawable) {
        primaryIcon.setVisibility(View.VISIBLE);
        primaryIcon.setBackground(drawable);
    }

    public void setPrimaryIconBackgroundColor(int color) {
        primaryIcon.setVisibility(View.VISIBLE);
        primaryIcon.setBackgroundColor(color);
    }

    /**
     * Unlike the neighbouring primary icon setters, this one leaves visibility unchanged.
     */
    public void setPrimaryIconBorderEnabled(boolean borderEnabled) {
        primaryIcon.setBorderEnabled(borderEnabled, borderThickness);
    }

    public void setPrimaryIconScaleType(ImageView.ScaleType scaleType) {
        primaryIcon.setVisibility(View.VISIBLE);
        primaryIcon.setScaleType(scaleType);
    }

    public void setRightIconVisibility(int visibility) {
        controlImage.setVisibility(VISIBLE);
        controlImage.setVisibility(visibility);
    }

    public void setRightIconEnabled(boolean enabled) {
        controlImage.setVisibility(VISIBLE);
        controlImage.setEnabled(enabled);
    }

    /**
     * Null clears the image, hides the control and drops its click listener. A listener must
     * therefore be set again after a new icon.
     */
    public void setRightIcon(Drawable drawable) {
        if (drawable == null) {
            controlImage.setImageDrawable(null);
            controlImage.setVisibility(View.GONE);
            controlImage.setOnClickListener(null);
            if ((Object) controlImage instanceof CompoundButton) {
                ((CompoundButton) (Object) controlImage).setOnCheckedChangeListener(null);
            }
        } else {
            controlImage.setVisibility(View.VISIBLE);
            controlImage.setImageDrawable(drawable);
        }
    }

    public void setRightIcon(int resId) {
        setRightIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Forces the control visible, so calling this after setRightIcon(null) shows the empty control
     * again.
     */
    public void setRightIconOnClickListener(View.OnClickListener onClickListener) {
        controlImage.setVisibility(VISIBLE);
        controlImage.setOnClickListener(onClickListener);
    }

    /**
     * The description goes to the multiselect checkbox as well as the control image. Null hides
     * the checkbox and its children from accessibility services and blanks its description. In
     * that case the control image keeps whatever description it had.
     */
    public void setRightIconContentDescription(String contentDescription) {
        View iconView = multiselectCheckbox;
        if (contentDescription == null) {
            iconView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            iconView.setContentDescription("");
        } else {
            iconView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            iconView.setContentDescription(contentDescription);
            controlImage.setContentDescription(contentDescription);
        }
    }

    public void setExtraRightIconContentDescription(String contentDescription) {
        // Applies only while the status image exists and is not GONE; otherwise the call has no
        // effect.
        View view = controlImageHolder.getVisibleImage();
        if (view != null) {
            view.setContentDescription(contentDescription);
        }
    }

    /**
     * Subtitle text, subtitle color, subtitle content description and the third row have no view
     * here and are silently ignored.
     */
    public void setSubtitleText(int textId) { }

    public void setSubtitleText(CharSequence text) { }

    public void setSubtitleTextColor(ColorStateList subtitleTextColor) { }

    /**
     * Right text, switch and control checkbox calls all throw UnsupportedOperationException, so
     * callers must avoid them on grid items.
     */
    public void setRightText(int titleId) {
        throw new UnsupportedOperationException();
    }

    public void setRightText(CharSequence text) {
        throw new UnsupportedOperationException();
    }

    public void setRightTextOnClickListener(View.OnClickListener onClickListener) {
        throw new UnsupportedOperationException();
    }

    public void setRightTextColor(int color) {
        throw new UnsupportedOperationException();
    }

    public void setRightTextEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public void setSubtitleContentDescription(String contentDescription) { }

    public void setThirdRow(CharSequence text, Boolean isStyled) { }

    public void setControlSwitchChecked(boolean checked) {
        throw new UnsupportedOperationException();
    }

    public void setControlSwitchEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public void setSwitchChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        throw new UnsupportedOperationException();
    }

    public void setControlCheckBoxChecked(boolean checked) {
        throw new UnsupportedOperationException();
    }

    public void setControlCheckBoxContentDescription(CharSequence contentDescription) {
        throw new UnsupportedOperationException();
    }

    public void setCheckboxChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each progress setter makes the bar visible as a side effect.
     */
    public void setMaxProgress(int max) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setMax(max);
    }

    /**
     * Leaves indeterminate mode before applying the value, so a later setProgress turns a spinning
     * indicator into a determinate one.
     */
    public void setProgress(int progress) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progress);
    }

    public void setProgressIndeterminate() {
        progressBar.setVisibility(VISIBLE);
        progressBar.setIndeterminate(true);
    }

    /**
     * Only this setter hides the checkbox. Setting a click listener shows it again.
     */
    public void setMultiselectCheckboxVisibility(int visibility) {
        multiselectCheckbox.setVisibility(visibility);
    }

    public void setMultiselectCheckboxChecked(boolean checked) {
        multiselectCheckbox.setChecked(checked);
    }

    public void setMultiselectCheckboxOnClickListener(View.OnClickListener clickListener) {
        multiselectCheckbox.setVisibility(VISIBLE);
        multiselectCheckbox.setOnClickListener(clickListener);
    }

    /**
     * Also called by the constructor. It clears the item's own background and gives
     * primaryContainer the bounded ripple.
     */
    public void setDefaultBackground() {
        // Reset any potential highlight colors or so.
        setBackground(null);
        primaryContainer.setBackgroundResource(com.dropbox.app.hellosign.R.drawable.ripple_bounded_rounded_corners_light_bg);
    }


    /**
     * View calls verifyDrawable when a drawable invalidates or schedules itself. Each such check
     * first runs primaryIcon.processLayers() and then returns the usual ownership answer. Being
     * final, subclasses cannot skip this step.
     */
    @Override
    protected final boolean verifyDrawable(Drawable who) {
        primaryIcon.processLayers();

        return super.verifyDrawable(who);
    }


    /**
     * Keeps the title's enabled look in step with the item's enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnabledAppearance(enabled);
    }

}
