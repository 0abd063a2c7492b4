/*
 * Builds a single action sheet row with text, an optional tinted icon, an optional switch and an
 * optional badge. The factories fix the colors and switch state, and bind applies them to an
 * inflated view. bind also stores that view and its children in fields, which the switch listener,
 * equals and hashCode then use. A switch toggle is routed into the row's own click, so row and
 * switch share one click path.
 */
package actionsheet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dropbox.common.android.ui.components.controls.DbxSwitchBlue;

import java.util.Arrays;

import app.ids.DimenResources;
import app.ids.ViewIds;
import app.ui.resources.NullSafeEquals;

public final class ActionSheetRow implements ActionSheetItem {

    private final int textResId;
    private final int iconResId;
    /**
     * Holds a View visibility constant; 0 is VISIBLE, and any other value leaves the icon image
     * empty.
     */
    private int iconVisibility;
    private final SwitchState state;
    private View rowView;
    private TextView bodyText;
    private ImageView iconView;
    private DbxSwitchBlue switchView;
    private TextView badgeText;
    /**
     * null hides the badge; otherwise it names the string resource the badge shows.
     */
    private Integer badgeResId;
    private final int tintResId;
    private final int textColorRes;
    private View.OnClickListener clickListener;
    private final int layoutResId;
    private final int flags;
    /**
     * Forwards a switch toggle to the row view's click handler. This relies on bind having set
     * rowView before the switch can change.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            rowView.callOnClick();
        }
    };

    public final void release() {

    }

    public final View getClickTarget(View view) {
        return view;
    }

    /**
     * colorResId becomes the text color and switchTintRes the icon tint; the switch stays gone.
     */
    public static ActionSheetRow createIconRow(int textResId, int colorResId, int iconResId, int switchTintRes, int layoutResId, View.OnClickListener clickListener) {
        return new ActionSheetRow(textResId, iconResId, clickListener, colorResId, switchTintRes, SwitchState.GONE, layoutResId);
    }


    /**
     * Uses fixed stateful colors for text and icon tint, with no switch.
     */
    public static ActionSheetRow createTextRow(int textResId, int iconResId, int layoutResId, View.OnClickListener clickListener) {
        return new ActionSheetRow(textResId, iconResId, clickListener, com.dropbox.app.hellosign.R.color.dbx_text_stateful, com.dropbox.app.hellosign.R.color.color__standard__stateful__text, SwitchState.GONE, layoutResId);
    }

    public final boolean isDivider() {
        return false;
    }

    public final int getType() {
        return ActionSheetItem.ItemType.ROW.ordinal();
    }

    public final int getLayoutResId() {
        return layoutResId;
    }

    protected ActionSheetRow(int textResId, int iconResId, View.OnClickListener clickListener, int textColorRes, int tintResId, SwitchState switchState, int layoutResId) {
        super();
        flags = 0;

        this.textResId = textResId;
        this.iconResId = iconResId;
        iconVisibility = 0;
        this.clickListener = clickListener;
        this.state = switchState;
        this.tintResId = tintResId;
        badgeResId = null;
        this.textColorRes = textColorRes;
        this.layoutResId = layoutResId;
    }

    public final void bind(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Resources resources = view.getResources();
        // Scales the row height by the user's font scale; for example, a 48 px dimension at scale
        // 1.3 gives 62 px after truncation.
        params.height = (int) ((float) resources.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.action_sheet_row_height) * resources.getConfiguration().fontScale);
        params.setMarginStart(0);
        view.setLayoutParams(params);
        Context context = view.getContext();
        rowView = view;
        bodyText = view.findViewById(ViewIds.action_sheet_row_body);
        iconView = view.findViewById(ViewIds.action_sheet_row_icon);
        switchView = view.findViewById(ViewIds.action_sheet_row_switch);
        badgeText = (TextView) view.findViewById(ViewIds.action_sheet_row_body_badge);
        bodyText.setTextColor(ContextCompat.getColor(context, textColorRes));
        bodyText.setText(textResId);
        Drawable icon;
        // An icon resource of 0 means no icon; a tint of 0 leaves the drawable untinted.
        if (iconResId != 0) {
            icon = ContextCompat.getDrawable(view.getContext(), iconResId);
            if (tintResId != 0) {
                // mutate gives the drawable its own state, so tinting it does not recolor other
                // users of the same resource.
                icon = icon.mutate();
                DrawableCompat.setTint(icon, ContextCompat.getColor(context, tintResId));
            }
        } else {
            icon = null;
        }

        // Even when the icon is hidden, its image is cleared so a recycled view does not keep an
        // old drawable.
        if (iconVisibility == 0) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setImageDrawable((Drawable) null);
        }

        iconView.setVisibility(iconVisibility);
        iconView.setImageAlpha(iconView.getResources().getInteger(DimenResources.enabled_state_alpha));
        bodyText.setEnabled(true);
        rowView.setEnabled(true);
        if (switchView != null) {
            switchView.setEnabled(true);
        }
        if (switchView != null) {
            // The listener is detached before setChecked so that setting the state
            // programmatically does not fire a row click, then it is re-attached.
            switchView.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            int switchVisibility;
            // GONE hides the switch (8); ON and OFF show it (0) and set whether it is checked.
            if (state == SwitchState.GONE) {
                switchVisibility = 8;
            } else {
                switchVisibility = 0;
            }
            switchView.setVisibility(switchVisibility);
            boolean checked;
            if (state == SwitchState.ON) {
                checked = true;
            } else {
                checked = false;
            }
            switchView.setChecked(checked);
            switchView.setOnCheckedChangeListener(checkedListener);
            // The switch is announced with the row's own text.
            switchView.setContentDescription(switchView.getResources().getString(textResId));
        }

        // A null listener leaves whatever click listener the view already has.
        if (clickListener != null) {
            rowView.setOnClickListener(clickListener);
        }

        if (badgeText != null) {
            // A null badge id sets the text to null and hides the badge; otherwise it shows the
            // resolved text.
            badgeText.setText(badgeResId != null ? badgeText.getResources().getText(badgeResId.intValue()) : null);
            int badgeVisibility;
            if (badgeResId == null) {
                badgeVisibility = 8;
            } else {
                badgeVisibility = 0;
            }
            badgeText.setVisibility(badgeVisibility);
        }

    }

    /**
     * Compares the bound views and listeners as well as the resource ids, so two rows are equal
     * only after binding to the same views. textColorRes and layoutResId take no part.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ActionSheetRow.class == other.getClass()) {
            ActionSheetRow that = (ActionSheetRow) other;
            if (flags != that.flags) {
                return false;
            }
            if (textResId != that.textResId) {
                return false;
            }
            if (iconResId != that.iconResId) {
                return false;
            }
            if (iconVisibility != that.iconVisibility) {
                return false;
            }
            if (state != that.state) {
                return false;
            }
            if (!NullSafeEquals.equal(rowView, that.rowView)) {
                return false;
            }
            if (!NullSafeEquals.equal(bodyText, that.bodyText)) {
                return false;
            }
            if (!NullSafeEquals.equal(iconView, that.iconView)) {
                return false;
            }
            if (!NullSafeEquals.equal(switchView, that.switchView)) {
                return false;
            }
            if (!NullSafeEquals.equal(badgeText, that.badgeText)) {
                return false;
            }
            if (!NullSafeEquals.equal(badgeResId, that.badgeResId)) {
                return false;
            }
            if (tintResId != that.tintResId) {
                return false;
            }
            if (!NullSafeEquals.equal(clickListener, that.clickListener)) {
                return false;
            }
            if (!NullSafeEquals.equal(checkedListener, that.checkedListener)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hashes the same fields that equals compares, plus the constant Boolean.TRUE, which never
     * varies.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(flags), Integer.valueOf(textResId), Integer.valueOf(iconResId),
                Integer.valueOf(iconVisibility), state, rowView, bodyText, iconView, Boolean.TRUE, switchView, badgeText,
                badgeResId, Integer.valueOf(tintResId), clickListener, checkedListener});
    }

    public enum SwitchState {
        ON,
        OFF,
        GONE,
    }
}
