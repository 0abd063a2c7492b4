/*
 * Builds a list row as a custom ViewGroup whose title exists from construction, while the subtitle
 * or progress bar, third row, primary icon and right-side control are created on first use and
 * afterwards only shown or hidden, never removed. Each setter calls an ensure helper that hides
 * whichever view competes for the same slot, makes its target visible and recomputes the minimum
 * height through updateMinHeight. onMeasure adds up the widths of the icons and control and gives
 * what is left to the text column. onLayout then centres the text block vertically, puts the
 * primary icon at the left and the control and status icon at the right. The divider is sized in
 * onLayout and drawn over the children in dispatchDraw.
 */
package com.dropbox.common.android.ui.widgets.listitems;

import app.ids.StyleIds;

import app.font.Typefaces;

import actionsheet.LeadingMarginBarSpan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dropbox.common.android.ui.components.controls.DbxSwitchBlue;
import com.dropbox.common.android.ui.elements.DbxHorizontalProgressBar;

import java.util.ArrayList;

/**
 * A list row with a title, an optional subtitle or progress bar, an optional third row,
 * an optional primary icon, an optional status icon and a single right-side control.
 */
public class DbxListItem extends ViewGroup implements ControlImageHolder.ControlImageCallback {

    /**
     * Indexed directly by the integer primary-icon scale type attribute in initAttributes, so a
     * value outside 0 to 7 throws ArrayIndexOutOfBoundsException there.
     */
    private static final ImageView.ScaleType[] SCALE_TYPES = {
        ImageView.ScaleType.MATRIX,
        ImageView.ScaleType.FIT_XY,
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_END,
        ImageView.ScaleType.CENTER,
        ImageView.ScaleType.CENTER_CROP,
        ImageView.ScaleType.CENTER_INSIDE
    };

    /**
     * Holds the resource id of the min-height dimension that updateMinHeight last passed to
     * super.setMinimumHeight, or -1 when none has been applied or an explicit height has replaced
     * it. Comparing ids avoids repeated lookups and layout requests.
     */
    private int appliedMinHeight = -1;
    /**
     * Explicit minimum height in pixels from setMinimumHeight. 0 means updateMinHeight picks the
     * height from which rows and views are visible.
     */
    private int minHeight;

    private AppCompatTextView title;
    private AppCompatTextView subtitle;
    private AppCompatTextView thirdRow;
    private ImageView primaryIcon;

    private DbxHorizontalProgressBar progressBar;

    private ImageView rightIcon;
    private AppCompatTextView rightText;
    private DbxSwitchBlue switchControl;
    private CheckBox checkBox;
    private Button button;

    /**
     * Records whether the title or subtitle was created with a single-line appearance, so
     * applySingleLine can reapply it before every text change.
     */
    private boolean titleSingleLine;
    private boolean subtitleSingleLine;

    private Drawable divider;

    private final ArrayList<ListItemDecoration> decorations = new ArrayList<ListItemDecoration>();

    /**
     * Integer style read in initAttributes. It is used only when ensureSubtitle first creates the
     * subtitle, so it must be set before any subtitle text is.
     */
    private int subtitleStyle;

    private final Rect tempRect1 = new Rect();
    private final Rect tempRect2 = new Rect();

    /**
     * Manages the status icon that onLayout places left of the right-side control. This view is
     * registered as its callback, and onMeasure and onLayout read its currently visible image.
     */
    private final ControlImageHolder statusIconHelper = ControlImageHolder.forCallback(this);

    /**
     * Every constructor funnels into initAttributes, so the title view exists before any public
     * setter can run.
     */
    public DbxListItem(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DbxListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * defStyle goes only to the superclass; initAttributes resolves attributes with no default
     * style attribute or resource.
     */
    public DbxListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Makes the checkbox the single visible right-side control. Any other visible control is
     * hidden through hideView, which also drops its listeners, and the checkbox itself is created
     * and added only on the first call.
     */
    private void ensureCheckBox() {
        View visibleControl = getVisibleControl();
        if (visibleControl != null && visibleControl != checkBox) {
            hideView(visibleControl);
        }
        if (checkBox == null) {
            // the CheckBox is styled through a theme wrapper
            ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), StyleIds.DbxCheckBox);
            checkBox = new CheckBox(wrapper);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(checkBox, layoutParams);
        }
        checkBox.setVisibility(View.VISIBLE);
        // Showing a control can raise the computed minimum from one-line to two-line height, so
        // the height is recomputed after every such visibility change.
        updateMinHeight();
    }

    /**
     * Follows the same slot rules as ensureCheckBox. The icon gets a fixed width and a
     * MATCH_PARENT height, so when onMeasure measures the control again at the row height it
     * stretches to the full row.
     */
    private void ensureRightIcon() {
        View visibleControl = getVisibleControl();
        if (visibleControl != null && visibleControl != rightIcon) {
            hideView(visibleControl);
        }
        if (rightIcon == null) {
            final Resources res = getResources();

            rightIcon = new ImageView(getContext());
            rightIcon.setBackgroundResource(com.dropbox.app.hellosign.R.drawable.ripple_unbounded_for_light_views);
            // CENTER draws the image unscaled in the middle of the stretched view.
            rightIcon.setScaleType(ImageView.ScaleType.CENTER);

            final int width = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_right_icon_width);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(rightIcon, layoutParams);
        }
        rightIcon.setVisibility(View.VISIBLE);
        updateMinHeight();
    }

    /**
     * Creates the left icon once, with a fixed container size and a left margin of the global
     * padding, then shows it.
     */
    private void ensurePrimaryIcon() {
        ImageView visiblePrimaryIcon = getVisiblePrimaryIcon();
        if (visiblePrimaryIcon != null && visiblePrimaryIcon != primaryIcon) {
            hideView(visiblePrimaryIcon);
        }
        if (primaryIcon == null) {
            final Resources res = getResources();
            primaryIcon = new ImageView(getContext());
            primaryIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            int iconWidth = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_icon_container_width);
            int iconHeight = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_icon_container_height);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(iconWidth, iconHeight);
            layoutParams.leftMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding);
            addView(primaryIcon, layoutParams);
        }
        primaryIcon.setVisibility(View.VISIBLE);
        updateMinHeight();
    }

    /**
     * The progress bar and the subtitle share the row under the title. A visible subtitle is set
     * to GONE, which keeps its listeners, unlike hideView. The bar is inflated once and given
     * horizontal inner-padding margins.
     */
    private void ensureProgressBar() {
        View visibleSubtitleOrProgress = getVisibleSubtitleOrProgress();
        if (visibleSubtitleOrProgress != null && visibleSubtitleOrProgress != progressBar) {
            visibleSubtitleOrProgress.setVisibility(View.GONE);
        }
        if (progressBar == null) {
            Context context = getContext();
            int defaultFlags = DbxHorizontalProgressBar.INIT_TRIGGER;
            // Inflating with this view as parent but without attaching lets the layout's
            // attributes resolve. The margin params built below then replace the params the
            // inflater generated when addView attaches the bar.
            progressBar = (DbxHorizontalProgressBar)LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.dbx_horizontal_determinate_progress_bar, this, false);
            final Resources res = getResources();

            ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_progress_top_margin);
            layoutParams.bottomMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_progress_bottom_margin);
            layoutParams.rightMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_horizontal_inner_padding);
            layoutParams.leftMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_horizontal_inner_padding);
            addView(progressBar, layoutParams);
        }
        progressBar.setVisibility(View.VISIBLE);
        updateMinHeight();
    }

    /**
     * Right text is one more right-side control. It wraps its content and keeps a right margin
     * from the row edge.
     */
    private void ensureRightText() {
        View visibleControl = getVisibleControl();
        if (visibleControl != null && visibleControl != rightText) {
            hideView(visibleControl);
        }
        if (rightText == null) {
            final Resources res = getResources();
            rightText = new AppCompatTextView(getContext());
            rightText.setTextAppearance(StyleIds.Body_Faint_SingleLine);

            ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.text_inner_padding);
            addView(rightText, layoutParams);
        }
        rightText.setVisibility(View.VISIBLE);
        updateMinHeight();
    }

    /**
     * When singleLine is false nothing changes, so limits set at creation, such as two max lines
     * with an end ellipsis, stay in place. When it is true the mode is first turned off and then
     * on again, so the single-line call always runs as a change from multi-line.
     */
    private static void applySingleLine(AppCompatTextView text, boolean singleLine) {
        if (singleLine) {
            text.setSingleLine(false);
            text.setSingleLine(true);
        }
    }

    /**
     * Creates the subtitle once, with an appearance chosen by subtitleStyle: 2 gives a small
     * single-line style, 1 allows up to two lines ending in an ellipsis, 3 allows unlimited lines,
     * and any other value, including the default 0, gives a single-line style. subtitleSingleLine
     * records the choice for applySingleLine.
     */
    private void ensureSubtitle() {
        View visibleSubtitleOrProgress = getVisibleSubtitleOrProgress();
        if (visibleSubtitleOrProgress != null && visibleSubtitleOrProgress != subtitle) {
            visibleSubtitleOrProgress.setVisibility(View.GONE);
        }
        if (subtitle == null) {
            if (subtitleStyle == 2) {
                subtitle = new AppCompatTextView(getContext());
                subtitle.setTextAppearance(StyleIds.Body_Small_Faint_SingleLine);
                subtitleSingleLine = true;
            } else if (subtitleStyle == 1) {
                subtitle = new AppCompatTextView(getContext());
                subtitle.setTextAppearance(StyleIds.Body_Faint);
                subtitle.setMaxLines(2);
                subtitle.setEllipsize(TextUtils.TruncateAt.END);
                subtitleSingleLine = false;
            } else if (subtitleStyle == 3) {
                subtitle = new AppCompatTextView(getContext());
                subtitle.setTextAppearance(StyleIds.Body_Faint);
                subtitleSingleLine = false;
            } else {
                subtitle = new AppCompatTextView(getContext());
                subtitle.setTextAppearance(StyleIds.Body_Faint_SingleLine);
                subtitleSingleLine = true;
            }
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Resources res = getResources();
            layoutParams.topMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_subtitle_top_margin);
            layoutParams.rightMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding);
            layoutParams.leftMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding);
            // Copies the row's current enabled state, so a subtitle created after
            // setEnabled(false) still appears disabled.
            subtitle.setEnabled(isEnabled());
            addView(subtitle, layoutParams);
        }
        subtitle.setVisibility(View.VISIBLE);
        updateMinHeight();
    }

    /**
     * Switch counterpart of ensureCheckBox. When another control replaces the switch, hideView
     * clears its listeners, so setSwitchChangeListener must be called again after switching back.
     */
    private void ensureSwitch() {
        View visibleControl = getVisibleControl();
        if (visibleControl != null && visibleControl != switchControl) {
            hideView(visibleControl);
        }
        if (switchControl == null) {
            switchControl = new DbxSwitchBlue(getContext());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(switchControl, layoutParams);
        }
        switchControl.setVisibility(View.VISIBLE);
        updateMinHeight();
    }

    /**
     * INVISIBLE counts as visible here, so the icon keeps its space in measure and layout; only
     * GONE removes it.
     */
    private ImageView getVisiblePrimaryIcon() {
        if (primaryIcon != null && primaryIcon.getVisibility() != View.GONE) {
            return primaryIcon;
        }
        else return null;
    }

    /**
     * If both are not GONE the subtitle wins. The ensure methods normally keep at most one of the
     * two visible.
     */
    private View getVisibleSubtitleOrProgress() {
        if (subtitle != null && subtitle.getVisibility() != View.GONE) {
            return subtitle;
        }
        if (progressBar != null && progressBar.getVisibility() != View.GONE) {
            return progressBar;
        }
        return null;
    }

    /**
     * Hides a replaced control and clears its click listener and, for compound buttons, its
     * checked-change listener, so a hidden control cannot keep reporting events. Callers must
     * register listeners again when they bring the control back.
     */
    private static void hideView(View view) {
        view.setVisibility(View.GONE);
        view.setOnClickListener(null);
        if (view instanceof CompoundButton) {
            ((CompoundButton)view).setOnCheckedChangeListener(null);
        }
    }

    /**
     * Reads the XML attributes in a fixed order. The title must be created first because later
     * setters use it. subtitleStyle must be read before the subtitle text creates the subtitle.
     * The minimum height is applied last. Integer and resource attributes default to -1, meaning
     * not set.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        final Resources res = getResources();
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes, 0, 0);
        // Replaces any background that the superclass constructor applied from the XML background
        // attribute with the bounded ripple.
        setDefaultBackground();

        try {
            // Title styles 0 and 2 are single line, 1 allows two lines with an end ellipsis, and 3
            // and 4 allow unlimited lines. Any other value throws IllegalStateException, and the
            // finally block still recycles the array.
            final int titleStyle = attributes.getInt(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemTitleStyle, 0);

            if (titleStyle == 0) {
                title = new AppCompatTextView(context);
                title.setTextAppearance(StyleIds.Body_Large_SingleLine);
                titleSingleLine = true;
            } else if (titleStyle == 1) {
                title = new AppCompatTextView(context);
                title.setTextAppearance(StyleIds.Body_Large);
                title.setMaxLines(2);
                title.setEllipsize(TextUtils.TruncateAt.END);
                titleSingleLine = false;
            } else if (titleStyle == 3) {
                title = new AppCompatTextView(context);
                title.setTextAppearance(StyleIds.Body_Large);
                titleSingleLine = false;
            } else if (titleStyle == 4) {
                title = new AppCompatTextView(context);
                title.setTextAppearance(StyleIds.Body);
                titleSingleLine = false;
            } else if (titleStyle == 2) {
                title = new AppCompatTextView(context);
                title.setTextAppearance(StyleIds.Body_SingleLine);
                titleSingleLine = true;
            } else {
                throw new IllegalStateException("Unknown title style: " + titleStyle);
            }
            final ViewGroup.MarginLayoutParams titleLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.leftMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding);
            titleLayoutParams.rightMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding);
            // The title is the first child added and is always present, which is why measure and
            // layout use it without null checks.
            addView(title, titleLayoutParams);

            // A missing title attribute gives null text, which the TextView shows as empty.
            setTitleText(attributes.getString(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemTitleText));

            final ColorStateList titleColor = attributes.getColorStateList(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemTitleColor);
            if (titleColor != null) {
                title.setTextColor(titleColor);
            }

            subtitleStyle = attributes.getInt(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemSubtitleStyle, 0);
            // A null subtitle string does not create the subtitle, because setSubtitleText with
            // null only hides a view that already exists.
            setSubtitleText(attributes.getString(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemSubtitleText));

            setThirdRow(attributes.getString(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemThirdRowText), false);

            final int maxProgress = attributes.getInt(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemProgressBarMaxProgress, -1);
            final int currentProgress = attributes.getInt(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemProgressBarCurrentProgress, -1);
            // Either progress attribute alone creates the progress bar, which then hides any
            // subtitle created just above.
            if (maxProgress != -1) setMaxProgress(maxProgress);
            if (currentProgress != -1) setProgress(currentProgress);

            final int primaryIconId = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemPrimaryIcon, -1);
            if (primaryIconId != -1) {
              // The icon resource is decoded through BitmapFactory and wrapped in a BitmapDrawable
              // rather than loaded as a themed drawable.
              setPrimaryIcon(new BitmapDrawable(res, BitmapFactory.decodeResource(res, primaryIconId)));
            }

            final int primaryIconScaleType = attributes.getInt(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemPrimaryIconScaleType, -1);
            if (primaryIconScaleType != -1) {
                setPrimaryIconScaleType(SCALE_TYPES[primaryIconScaleType]);
            }

            int statusIcon = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemStatusIcon, -1);
            if (statusIcon != -1) {
                statusIconHelper.setDrawable(this, statusIcon);
            }

            // set the control
            final int controlType = attributes.getInt(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemRightContainerView, -1);
            // The control type picks one right-side control: 0 a checkbox, 1 an icon (only if an
            // icon resource is given), 2 a switch, 3 text. Any other value, including the -1
            // default, leaves no control, and so does type 3 with no text.
            if (controlType == 0) {
              boolean control_checkbox_isChecked = attributes.getBoolean(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemCheckboxIsChecked, false);
              setControlCheckBoxChecked(control_checkbox_isChecked);
            }
            else if (controlType == 1) {
                final int rightIcon = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemControlIcon, -1);
                if (rightIcon != -1) {
                    setRightIcon(rightIcon);
                }

            }
            else if (controlType == 2) {
                boolean control_switch_iIsOn = attributes.getBoolean(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemSwitchIsOn, false);
                setControlSwitchChecked(control_switch_iIsOn);
            }
            else if (controlType == 3) {
                String rightText = attributes.getString(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemRightText);
                setRightText(rightText);
            }

            final Drawable divider = attributes.getDrawable(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxDivider);
            if (divider != null) {
                setDivider(divider);
            }

            // The fallback is minHeight, which is still 0 here, so without the attribute
            // setMinimumHeight takes its computed-height branch.
            final int minimumHeight = attributes.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.DbxListItemAttributes_dbxListItemMinHeight, minHeight);
            setMinimumHeight(minimumHeight);

            // ViewGroups set the no-draw flag by default; this clears it.
            setWillNotDraw(false);
        } finally {
            // Recycling in finally returns the TypedArray even when an unknown title style throws.
            attributes.recycle();
        }
    }

    /**
     * Puts a measured child's left edge at leftBound plus its left margin. Its top is centred
     * between topBound and bottomBound, then moved down by topMargin and up by bottomMargin.
     * Example: bounds 8 to 80 and a 24px child with no margins give top (72 - 24) / 2 + 8 = 32 and
     * bottom 56.
     */
    private static void layoutCentered(View view, int leftBound, int topBound, int bottomBound) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // Integer division rounds the centring down, so an odd leftover pixel lands below the
        // child: a 23px child in those bounds spans 32 to 55, with 24px above and 25px below.
        int centeredTop = (bottomBound - topBound - height) / 2 + topBound + layoutParams.topMargin - layoutParams.bottomMargin;
        int centeredLeft = leftBound + layoutParams.leftMargin;

        int centeredRight = centeredLeft + width;
        int centeredBottom = centeredTop + height;

        view.layout(centeredLeft, centeredTop, centeredRight, centeredBottom);
    }

    /**
     * Static overload that, unlike ViewGroup's own helper, subtracts no padding. Callers fold
     * horizontal padding into widthUsed, and vertically only the child's margins are taken from
     * the parent height spec. For an EXACTLY parent spec, getChildMeasureSpec turns MATCH_PARENT
     * into EXACTLY and WRAP_CONTENT into AT_MOST of the space left.
     */
    private static void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
        int desiredWidth = widthUsed + layoutParams.leftMargin + layoutParams.rightMargin;
        int desiredHeight = layoutParams.topMargin + layoutParams.bottomMargin;
        int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, desiredWidth, layoutParams.width);
        int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, desiredHeight, layoutParams.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Picks the three-line minimum when a subtitle (not a progress bar) and a visible third row
     * are both shown. Otherwise it picks the two-line minimum if there is a subtitle, a progress
     * bar or a visible control, or if there is no primary icon. Otherwise it picks the one-line
     * minimum. So a bare title with no icon already gets two-line height, and one-line height
     * needs a visible primary icon with no second row or control.
     */
    private void updateMinHeight() {
        // An explicit height from setMinimumHeight takes precedence. That setter resets
        // appliedMinHeight to -1, which this check expects.
        if (minHeight != 0) {
            Preconditions.checkState(appliedMinHeight == -1, "Assert failed.");
            return;
        }
        View visibleSubtitleOrProgress = getVisibleSubtitleOrProgress();
        final boolean twoLines = (visibleSubtitleOrProgress != null && visibleSubtitleOrProgress == subtitle) ||
                (visibleSubtitleOrProgress != null && visibleSubtitleOrProgress == progressBar) ||
                getVisiblePrimaryIcon() == null || getVisibleControl() != null;
        boolean threeLines = (visibleSubtitleOrProgress != null && visibleSubtitleOrProgress == subtitle) &&
                (thirdRow != null && thirdRow.getVisibility() == View.VISIBLE);
        int desiredHeightResource;
        if (threeLines) {
          desiredHeightResource = com.dropbox.app.hellosign.R.dimen.dbx_list_item_min_height_three_lines;
        } else if (twoLines) {
            desiredHeightResource = com.dropbox.app.hellosign.R.dimen.dbx_list_item_min_height_two_lines;
        } else {
            desiredHeightResource = com.dropbox.app.hellosign.R.dimen.dbx_list_item_min_height_one_line;
        }
        // super is called only when the chosen resource changes, so repeated text or visibility
        // updates do not request layout again.
        if (desiredHeightResource != appliedMinHeight) {
            appliedMinHeight = desiredHeightResource;
            super.setMinimumHeight(getResources().getDimensionPixelSize(desiredHeightResource));
        }
    }

    /**
     * Only the title is affected; the subtitle and third row keep their own ellipsis settings.
     */
    public final void setTitleEllipsize(TextUtils.TruncateAt titleEllipsize) {
        title.setEllipsize(titleEllipsize);
    }

    /**
     * Children are drawn first and the divider last, so the divider sits above any child that
     * reaches the bottom edge. Its bounds come from the last onLayout.
     */
    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (decorations.size() > 0) {
            // decorations cannot be drawn by this item
            decorations.get(0).getClass();
            throw new NullPointerException();
        }
        if (divider != null) {
            divider.draw(canvas);
        }
    }

    /**
     * Checks the right-side controls in a fixed order and returns the first that is not GONE. The
     * ensure methods keep only one shown, but setRightIconVisibility and
     * setMultiselectCheckboxVisibility can hide the chosen one, which leaves null.
     */
    @SuppressWarnings({"ReturnCount"})
    public final View getVisibleControl() {
        if (rightIcon != null && rightIcon.getVisibility() != View.GONE) {
            return rightIcon;
        }
        if (rightText != null && rightText.getVisibility() != View.GONE) {
            return rightText;
        }
        if (switchControl != null && switchControl.getVisibility() != View.GONE) {
            return switchControl;
        }
        if (checkBox != null && checkBox.getVisibility() != View.GONE) {
            return checkBox;
        }
        if (button != null && button.getVisibility() != View.GONE) {
            return button;
        }
        return null;
    }

    /**
     * Works in coordinates local to this view. The primary icon first narrows the left bound, and
     * the text block is centred vertically in what remains. Then the control is taken off the
     * right bound and the status icon is placed to its left. A zero top or bottom padding is
     * replaced by half the global padding, as in onMeasure, so the laid-out content matches the
     * measured height.
     */
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        final int paddingTop = getPaddingTop() != 0 ? getPaddingTop() : getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding_half);
        final int paddingBottom = getPaddingBottom() != 0 ? getPaddingBottom() : getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding_half);
        int lineLeftBound = paddingLeft;
        int lineRightBound = right - left - paddingRight;

        int height = bottom - top;

        int topBound = paddingTop;
        int bottomBound = height - paddingBottom;

        final View primaryIcon = getVisiblePrimaryIcon();
        if (primaryIcon != null) {
            layoutCentered(primaryIcon, lineLeftBound, topBound, bottomBound);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)primaryIcon.getLayoutParams();
            // The left bound moves past the icon and both of its margins, and the title's own left
            // margin then adds more space.
            lineLeftBound += primaryIcon.getMeasuredWidth() + layoutParams.leftMargin;
            lineLeftBound += layoutParams.rightMargin;

            if (decorations.size() > 0) {
                // decorations cannot be laid out by this item
                decorations.get(0).getClass();
                throw new NullPointerException();
            }
        }

        View subtitleOrProgress = getVisibleSubtitleOrProgress();
        if (subtitleOrProgress != null) {
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams)title.getLayoutParams();
            ViewGroup.MarginLayoutParams subtitleParams = (ViewGroup.MarginLayoutParams)subtitleOrProgress.getLayoutParams();
            // Height of the text block: the title and the second row with their margins, plus the
            // third row's height when it is shown, the same sum onMeasure used.
            int calculatedHeight = title.getMeasuredHeight() + titleParams.topMargin + titleParams.bottomMargin +
                    subtitleOrProgress.getMeasuredHeight() + subtitleParams.topMargin + subtitleParams.bottomMargin;
            boolean threeLines = thirdRow != null && thirdRow.getVisibility() == View.VISIBLE;
            if (threeLines) {
                calculatedHeight += thirdRow.getMeasuredHeight();
            }
            // Example: topBound 8, bottomBound 80 and a 48px block with no title margins put the
            // title's top at (72 - 48) / 2 + 8 = 20.
            int titleTop = (bottomBound - topBound - calculatedHeight) / 2 + topBound + titleParams.topMargin - titleParams.bottomMargin;
            int titleBottom = titleTop + title.getMeasuredHeight() + titleParams.bottomMargin;
            title.layout(
                    lineLeftBound + titleParams.leftMargin,
                    titleTop,
                    lineLeftBound + titleParams.leftMargin + title.getMeasuredWidth(),
                    titleBottom);

            // The second row starts its top margin below titleBottom, and the third row starts its
            // own top margin below the second row's bottom.
            int subtitleBottom = titleBottom + subtitleOrProgress.getMeasuredHeight() + subtitleParams.topMargin;
            subtitleOrProgress.layout(
                    lineLeftBound + subtitleParams.leftMargin,
                    titleBottom + subtitleParams.topMargin,
                    lineLeftBound + subtitleParams.leftMargin + subtitleOrProgress.getMeasuredWidth(),
                    subtitleBottom);

            if (thirdRow != null && thirdRow.getVisibility() == View.VISIBLE) {
                ViewGroup.MarginLayoutParams thirdRowParams = (ViewGroup.MarginLayoutParams)thirdRow.getLayoutParams();
                thirdRow.layout(
                        lineLeftBound + thirdRowParams.leftMargin,
                        subtitleBottom + thirdRowParams.topMargin,
                        lineLeftBound + thirdRowParams.leftMargin + thirdRow.getMeasuredWidth(),
                        subtitleBottom + thirdRow.getMeasuredHeight() + thirdRowParams.topMargin);
            }
        } else {
            // With no second row, the title alone is centred the same way as an icon.
            layoutCentered(title, lineLeftBound, topBound, bottomBound);
        }

        // place status icons before control, so they stay left aligned if the control
        // is right aligned
        final View statusIcon = statusIconHelper.getVisibleImage();

        // layout the control
        final View control = getVisibleControl();
        if (control != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)control.getLayoutParams();
            // The control's left edge is the right bound minus its width and both margins.
            // layoutCentered then adds back the left margin, so the right margin stays as the gap
            // to the padded edge.
            lineRightBound -= control.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            layoutCentered(control, lineRightBound, topBound, bottomBound);
        }

        // statusIconRight is used as the icon's left bound. With a control, the icon ends flush at
        // the control's slot. Without one, it keeps its right margin from the padded edge.
        if (statusIcon != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)statusIcon.getLayoutParams();
            int statusIconRight;
            if (control != null) {
                statusIconRight = lineRightBound - (statusIcon.getMeasuredWidth() + layoutParams.leftMargin);
            } else {
                statusIconRight =
                    lineRightBound - (statusIcon.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
            }
            layoutCentered(statusIcon, statusIconRight, topBound, bottomBound);
        }

        if (divider != null) {
            // The divider spans the full width at the bottom at its intrinsic height, ignoring
            // padding; onMeasure added that height to the row.
            divider.setBounds(0, height - divider.getIntrinsicHeight(), right - left, height);
        }
    }

    /**
     * Adds up horizontal space in measuredWidth (padding, then each visible icon and control with
     * their margins) and passes it on as width used, so the text column gets the rest. Example: a
     * 1080px exact width with no padding, a 40px icon with a 16px left margin and a 48px control
     * use 104px. The title, with 16px side margins, may then take up to 1080 - 104 - 32 = 944px.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = getPaddingLeft() + getPaddingRight();
        int maxChildHeight = 0;

        final View leftImageView = getVisiblePrimaryIcon();
        if (leftImageView != null) {
            measureChildWithMargins(leftImageView, widthMeasureSpec, measuredWidth, heightMeasureSpec);
            ViewGroup.MarginLayoutParams iconLayoutParams = (ViewGroup.MarginLayoutParams)leftImageView.getLayoutParams();
            measuredWidth += leftImageView.getMeasuredWidth() + iconLayoutParams.rightMargin + iconLayoutParams.leftMargin;
            maxChildHeight = Math.max(leftImageView.getMeasuredHeight(), maxChildHeight);
        }

        final View statusIcon = statusIconHelper.getVisibleImage();
        if (statusIcon != null) {
            measureChildWithMargins(statusIcon, widthMeasureSpec, measuredWidth, heightMeasureSpec);
            ViewGroup.MarginLayoutParams iconLayoutParams = (ViewGroup.MarginLayoutParams)statusIcon.getLayoutParams();
            measuredWidth += statusIcon.getMeasuredWidth() + iconLayoutParams.rightMargin + iconLayoutParams.leftMargin;
            maxChildHeight = Math.max(statusIcon.getMeasuredHeight(), maxChildHeight);
        }

        final View control = getVisibleControl();
        if (control != null) {
            measureChildWithMargins(control, widthMeasureSpec, measuredWidth, heightMeasureSpec);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)control.getLayoutParams();
            measuredWidth += control.getMeasuredWidth() + layoutParams.rightMargin + layoutParams.leftMargin;
            maxChildHeight = Math.max(control.getMeasuredHeight(), maxChildHeight);
        }

        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The text column is measured against an exact full width, so a MATCH_PARENT row fills the
        // remaining width even when this view is measured AT_MOST.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
        measureChildWithMargins(title, childWidthMeasureSpec, measuredWidth, heightMeasureSpec);

        View subtitleOrProgress = getVisibleSubtitleOrProgress();
        int currentHeight;
        if (subtitleOrProgress != null) {
            measureChildWithMargins(subtitleOrProgress, childWidthMeasureSpec, measuredWidth, heightMeasureSpec);
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams)title.getLayoutParams();
            ViewGroup.MarginLayoutParams subtitleParams = (ViewGroup.MarginLayoutParams)subtitleOrProgress.getLayoutParams();
            currentHeight = title.getMeasuredHeight() + titleParams.topMargin + titleParams.bottomMargin +
                    subtitleOrProgress.getMeasuredHeight() + subtitleParams.topMargin + subtitleParams.bottomMargin;
            if (thirdRow != null && thirdRow.getVisibility() == View.VISIBLE) {
                measureChildWithMargins(thirdRow, childWidthMeasureSpec, measuredWidth, heightMeasureSpec);
                currentHeight += thirdRow.getMeasuredHeight();
            }
            // The row is at least as tall as the tallest icon or control.
            currentHeight = Math.max(currentHeight, maxChildHeight);
        } else {
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams)title.getLayoutParams();
            currentHeight = Math.max(title.getMeasuredHeight() + titleParams.topMargin + titleParams.bottomMargin, maxChildHeight);
        }

        // Uses the same half-global-padding fallback as onLayout.
        int paddingTop = getPaddingTop() != 0 ? getPaddingTop() : getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding_half);
        int paddingBottom = getPaddingBottom() != 0 ? getPaddingBottom() : getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding_half);
        currentHeight += paddingTop + paddingBottom;
        availableWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (divider != null) {
          currentHeight += divider.getIntrinsicHeight();
        }

        // The control is measured again at the final row height, which includes padding and
        // divider, with no width used. A MATCH_PARENT control such as the right icon then takes
        // that full height minus its margins.
        if (control != null) {
            final int controlHeightMeasureSpec = MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY);
            measureChildWithMargins(control, widthMeasureSpec, 0, controlHeightMeasureSpec);
        }

        // The width resolves to the spec size. The height is the computed content height, capped
        // or replaced by the spec through resolveSize.
        setMeasuredDimension(resolveSize(availableWidth, widthMeasureSpec), resolveSize(currentHeight, heightMeasureSpec));
    }

    /**
     * Shows the button as the right-side control, creating it once from the list-item button
     * layout, and then sets its label and listener. A null listener leaves it without one.
     */
    public void setButton(@StringRes int id, @Nullable OnClickListener onClick) {
        View visibleControl = getVisibleControl();
        if (visibleControl != null && visibleControl != button) {
            hideView(visibleControl);
        }
        if (button == null) {
            button = (Button)LayoutInflater.from(getContext()).inflate(com.dropbox.app.hellosign.R.layout.dbx_list_item_button, this, false);

            ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_progress_top_margin);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_progress_bottom_margin);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_horizontal_inner_padding);
            layoutParams.leftMargin = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_horizontal_inner_padding);
            addView(button, layoutParams);
        }
        button.setVisibility(View.VISIBLE);
        updateMinHeight();
        button.setText(id);
        button.setOnClickListener(onClick);
    }

    /**
     * Also creates or reveals the checkbox, hiding any other control.
     */
    public void setCheckboxChangeListener(CompoundButton.OnCheckedChangeListener checkboxChangeListener) {
        ensureCheckBox();
        checkBox.setOnCheckedChangeListener(checkboxChangeListener);
    }

    /**
     * CompoundButton.setChecked notifies a registered checked-change listener when the state
     * changes, so set the state before the listener when restoring it without a callback.
     */
    public void setControlCheckBoxChecked(boolean checked) {
        ensureCheckBox();
        checkBox.setChecked(checked);
    }

    /**
     * This also switches the control slot to the checkbox.
     */
    public void setControlCheckBoxContentDescription(CharSequence contentDescription) {
        ensureCheckBox();
        checkBox.setContentDescription(contentDescription);
    }

    public void setControlSwitchChecked(boolean checked) {
        ensureSwitch();
        switchControl.setChecked(checked);
    }

    public void setControlSwitchEnabled(boolean enabled) {
        ensureSwitch();
        switchControl.setEnabled(enabled);
    }

    /**
     * Runs from every constructor; call it again to return to the default ripple after a custom
     * background.
     */
    public void setDefaultBackground() {
        setBackgroundResource(com.dropbox.app.hellosign.R.drawable.ripple_bounded_for_light_views);
    }

    public void setDivider(@DrawableRes int resId) {
        setDivider(ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }

    /**
     * Layout is requested because onMeasure adds the divider's height and onLayout sets its
     * bounds. A null divider removes both.
     */
    public void setDivider(Drawable divider) {
        this.divider = divider;
        requestLayout();
    }

    /**
     * Passes the enabled state on to the title and subtitle; the third row and the controls are
     * left unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnabledAppearance(enabled);
    }

    /**
     * Can be used alone to make the text appear disabled while the row itself stays enabled.
     */
    public void setEnabledAppearance(boolean enabled) {
        title.setEnabled(enabled);
        if (subtitle != null) {
            subtitle.setEnabled(enabled);
        }
    }

    /**
     * Affects the status icon only while one is visible; otherwise the description is dropped.
     */
    public void setExtraRightIconContentDescription(String contentDescription) {
        View custom = statusIconHelper.getVisibleImage();
        if (custom != null) {
            custom.setContentDescription(contentDescription);
        }
    }

    /**
     * Switches the second row to the progress bar, hiding the subtitle.
     */
    public void setMaxProgress(int maxProgress) {
        ensureProgressBar();
        progressBar.setMax(maxProgress);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        // A non-zero value pins the minimum and turns updateMinHeight into a no-op. Zero hands
        // control back to it. Resetting appliedMinHeight matters when the value later returns to
        // zero: super's minimum has been overwritten, so the computed resource must be applied
        // again even if it equals the one stored before.
        this.minHeight = minHeight;
        if (minHeight != 0) {
            super.setMinimumHeight(minHeight);

            // init to -1 to always apply the correct minimum height
            appliedMinHeight = -1;
        } else {
            // use default minimum height if zero is provided
            updateMinHeight();
        }
    }

    /**
     * Same effect as setControlCheckBoxChecked.
     */
    public void setMultiselectCheckboxChecked(boolean checked) {
        ensureCheckBox();
        checkBox.setChecked(checked);
    }

    public void setMultiselectCheckboxOnClickListener(final View.OnClickListener mOnClickListener) {
        ensureCheckBox();
        checkBox.setOnClickListener(mOnClickListener);
    }

    /**
     * ensureCheckBox first makes the checkbox the control and hides the previous one, and then the
     * requested visibility is applied. Passing GONE therefore leaves no control visible.
     */
    public void setMultiselectCheckboxVisibility(int visibility) {
        ensureCheckBox();
        checkBox.setVisibility(visibility);
    }

    public void setPrimaryIcon(@DrawableRes int resId) {
        setPrimaryIcon(ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }

    /**
     * A null drawable hides an existing icon instead of removing it, and the view is kept for
     * reuse.
     */
    public void setPrimaryIcon(Drawable primaryIcon) {
        if (primaryIcon == null) {
            if (this.primaryIcon != null) {
                this.primaryIcon.setImageDrawable(null);
                this.primaryIcon.setVisibility(View.GONE);
            }
        } else {
            ensurePrimaryIcon();
            this.primaryIcon.setImageDrawable(primaryIcon);
        }
    }

    public void setPrimaryIconBackground(final Drawable background) {
        ensurePrimaryIcon();
        primaryIcon.setBackground(background);
    }

    public void setPrimaryIconBackgroundColor(@ColorInt int color) {
        ensurePrimaryIcon();
        primaryIcon.setBackgroundColor(color);
    }

    public void setPrimaryIconBorderEnabled(boolean enabled) {
        // borders are not supported by this list item
    }

    /**
     * A null mode throws before the icon view is created.
     */
    public void setPrimaryIconColorFilter(int color, PorterDuff.Mode mode) {
        if (mode == null) {
            throw new NullPointerException();
        }
        ensurePrimaryIcon();
        primaryIcon.setColorFilter(color, mode);
    }

    /**
     * A null filter clears any filter, but the icon view is still created and shown.
     */
    public void setPrimaryIconColorFilter(@Nullable ColorFilter colorFilter) {
        ensurePrimaryIcon();
        primaryIcon.setColorFilter(colorFilter);
    }

    public void setPrimaryIconPadding(int left, int top, int right, int bottom) {
        ensurePrimaryIcon();
        primaryIcon.setPadding(left, top, right, bottom);
    }

    public void setPrimaryIconScaleType(ImageView.ScaleType scaleType) {
        if (scaleType == null) {
          throw new NullPointerException();
        }
        ensurePrimaryIcon();
        primaryIcon.setScaleType(scaleType);
    }

    /**
     * Leaves indeterminate mode before setting the value, so a bar shown by
     * setProgressIndeterminate becomes determinate again.
     */
    public void setProgress(int progress) {
        ensureProgressBar();
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progress);
    }

    public void setProgressIndeterminate() {
        ensureProgressBar();
        progressBar.setIndeterminate(true);
    }

    public void setRightIcon(@DrawableRes int resId) {
        setRightIcon(ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }

    /**
     * A null drawable hides the icon through hideView, which also clears its click listener, and
     * recomputes the height. After a new drawable is set, the click listener must be set again.
     */
    public void setRightIcon(Drawable rightIcon) {
        if (rightIcon == null) {
            if (this.rightIcon != null) {
                this.rightIcon.setImageDrawable(null);
                hideView(this.rightIcon);
                updateMinHeight();
            }
        } else {
            ensureRightIcon();
            this.rightIcon.setImageDrawable(rightIcon);
        }
    }

    /**
     * Does nothing before the icon exists. A null description hides the icon and its descendants
     * from accessibility services and clears the text; a non-null one marks the icon important for
     * accessibility.
     */
    public void setRightIconContentDescription(String contentDescription) {
        if (rightIcon == null) {
            return;
        }

        if (contentDescription == null) {
            rightIcon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            rightIcon.setContentDescription("");
        } else {
            rightIcon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            rightIcon.setContentDescription(contentDescription);
        }
    }

    /**
     * Each right-icon setter creates or reveals the icon and hides any other control, even when it
     * only changes a property.
     */
    public void setRightIconEnabled(boolean enabled) {
        ensureRightIcon();
        rightIcon.setEnabled(enabled);
    }

    public void setRightIconOnClickListener(final View.OnClickListener onClick) {
        ensureRightIcon();
        rightIcon.setOnClickListener(onClick);
    }

    public void setRightIconVisibility(int visibility) {
        ensureRightIcon();
        rightIcon.setVisibility(visibility);
    }

    /**
     * An unknown id makes getString throw Resources.NotFoundException.
     */
    public void setRightText(@StringRes int resourceId) {
        setRightText(getResources().getString(resourceId));
    }

    public void setRightTextColor(@ColorInt int color) {
        ensureRightText();
        rightText.setTextColor(color);
    }

    public void setRightTextEnabled(boolean enabled) {
        ensureRightText();
        rightText.setEnabled(enabled);
    }

    public void setRightTextOnClickListener(final View.OnClickListener mOnClickListener) {
        ensureRightText();
        rightText.setOnClickListener(mOnClickListener);
    }

    /**
     * Applies only to a subtitle that already exists, so call it after setting the subtitle text.
     */
    public void setSubtitleContentDescription(String contentDescription) {
        if (subtitle != null) {
            subtitle.setContentDescription(contentDescription);
        }
    }

    public void setSubtitleText(@StringRes int resourceId) {
        setSubtitleText(getResources().getString(resourceId));
    }

    /**
     * Null hides an existing subtitle and recomputes the height. Non-null text shows the subtitle,
     * which hides a visible progress bar, and reapplies the single-line mode chosen at creation
     * before setting the text. An empty string still shows the subtitle.
     */
    public void setSubtitleText(CharSequence text) {
        if (text == null) {
            if (subtitle != null) {
                subtitle.setText(null);
                subtitle.setVisibility(View.GONE);
                updateMinHeight();
            }
        } else {
            ensureSubtitle();
            applySingleLine(subtitle, subtitleSingleLine);
            subtitle.setText(text);
        }
    }

    /**
     * Forces the subtitle to exist and be visible even with no text, and it then counts toward
     * two-line height.
     */
    public void setSubtitleTextColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
          throw new NullPointerException();
        }
        ensureSubtitle();
        subtitle.setTextColor(colorStateList);
    }

    public void setSwitchChangeListener(CompoundButton.OnCheckedChangeListener switchChangeListener) {
        ensureSwitch();
        switchControl.setOnCheckedChangeListener(switchChangeListener);
    }

    /**
     * Null or empty text hides the row. Otherwise the row is created once with a small faint
     * single-line style and the subtitle's margins, shown, and given its text, optionally with a
     * LeadingMarginBarSpan over the whole text. withArrow is unboxed, so it must not be null when
     * the text is non-empty. The row adds to measured and laid-out height only while a subtitle or
     * progress bar is visible.
     */
    public void setThirdRow(@Nullable CharSequence text, Boolean withArrow) {
        if (text == null || TextUtils.isEmpty(text)) {
            if (thirdRow != null) {
                thirdRow.setText(null);
                thirdRow.setVisibility(View.GONE);
                updateMinHeight();
            }
        } else {
            if (thirdRow == null) {
                thirdRow = new AppCompatTextView(getContext());
                thirdRow.setTextAppearance(StyleIds.Body_Small_Faint_SingleLine);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Resources res = getResources();
                layoutParams.topMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_subtitle_top_margin);
                layoutParams.rightMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding);
                layoutParams.leftMargin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding);
                thirdRow.setEnabled(isEnabled());
                addView(thirdRow, layoutParams);
            }
            thirdRow.setVisibility(View.VISIBLE);
            updateMinHeight();
            applySingleLine(thirdRow, true);
            if (withArrow) {
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new LeadingMarginBarSpan(), 0, spannable.length(), 0x11);
                thirdRow.setText(spannable);
            } else {
                thirdRow.setText(text);
            }
            thirdRow.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setTitleRightIcon(@DrawableRes int resId) {
        setTitleRightIcon(ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set to
     * the fixed title-icon size. A null icon removes every compound drawable from the title, not
     * only the right one.
     */
    public void setTitleRightIcon(Drawable icon) {
        if (icon == null) {
            title.setCompoundDrawables(null, null, null, null);
        } else {
            final Resources res = getResources();
            final int width = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_title_right_icon_width);
            final int height = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_title_right_icon_height);
            final int padding = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_title_right_icon_padding);

            icon.setBounds(0, 0, width, height);

            title.setCompoundDrawablePadding(padding);
            title.setCompoundDrawables(null, null, icon, null);
        }
    }

    /**
     * Reapplies the title's single-line mode before setting the text, then recomputes the minimum
     * height, although the chosen height depends only on the other views.
     */
    public void setTitleText(@StringRes int resourceId) {
        applySingleLine(title, titleSingleLine);
        title.setText(resourceId);
        updateMinHeight();
    }

    public void setTitleText(CharSequence title) {
        applySingleLine(this.title, titleSingleLine);
        this.title.setText(title);
        updateMinHeight();
    }

    /**
     * Claims the divider as this view's drawable and leaves any other drawable to the superclass.
     * A null argument throws.
     */
    @Override
    protected final boolean verifyDrawable(Drawable who) {
        if (who == null) {
            throw new NullPointerException();
        }
        if (who != divider) {
            // decorations own no drawable that could match
            for (int i = 0, size = decorations.size(); i < size; i++) {
                decorations.get(i).getClass();
            }
            return super.verifyDrawable(who);
        }
        return true;
    }

    /**
     * Null hides the text control and clears its click listener. Non-null text shows it, hiding
     * any other control, and sets a medium-weight typeface on every call before the text.
     */
    public void setRightText(CharSequence text) {
        if (text == null) {
            if (rightText != null) {
                rightText.setText(null);
                hideView(rightText);
                updateMinHeight();
            }
        } else {
            ensureRightText();
            rightText.setTypeface(Typefaces.loadTypeface(getContext(), Typefaces.FontWeight.MEDIUM));
            rightText.setText(text);
        }
    }

    private static final class ListItemDecoration {}
}
