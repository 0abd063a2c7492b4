/*
 * Horizontal bottom toolbar that turns a list of MenuItems into inflated button views and reports
 * selections to subscribers. setMenuItems stores an immutable copy, builds one child per item in
 * list order and binds icon, title, tint and active or inactive styling to each. invalidate and
 * rebindItemViews rebind children by index, so child i must remain the view for item i. Each
 * button gets a MenuItemClickListener made from this view and its item, and notifyItemSelected
 * dispatches a MenuItemSelectionCallback on the ListenerBus that subscribe registers listeners on.
 */
package com.dropbox.common.android.ui.widgets;

import app.ids.ViewIds;
import app.logging.Preconditions;
import app.util.ListenerBus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class BottomToolbarView
extends LinearLayout
{
    /**
     * Bus of OptionsItemListener subscribers; subscribe adds to it and notifyItemSelected
     * dispatches on it.
     */
    private final ListenerBus<OptionsItemListener> itemSelectionRelay;
    private ImmutableList<MenuItem> menuItems;
    /**
     * Colour from the tint attribute, used as an SRC_IN filter on icons and as the title text
     * colour; Color.MAGENTA when the attribute is not set.
     */
    private final int tintColor;
    
    public BottomToolbarView(final Context context) {
        this(context, null);
    }
    
    public BottomToolbarView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public BottomToolbarView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.itemSelectionRelay = ListenerBus.create();
        this.menuItems = ImmutableList.of();
        this.setBaselineAligned(false);
        // Gravity 1 is CENTER_HORIZONTAL and orientation 0 is HORIZONTAL, so the buttons sit side
        // by side and centred.
        this.setGravity(1);
        this.setMinimumHeight(this.getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.bottom_toolbar_height));
        this.setOrientation(0);
        final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, com.dropbox.app.hellosign.R.styleable.BottomToolbarView);
        try {
            this.tintColor = obtainStyledAttributes.getColor(com.dropbox.app.hellosign.R.styleable.BottomToolbarView_tint, Color.MAGENTA);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
    
    /**
     * Hands a MenuItemSelectionCallback for menuItem to the bus.
     */
    static void notifyItemSelected(final BottomToolbarView view, final MenuItem menuItem) {
        final MenuItemSelectionCallback notifier = new MenuItemSelectionCallback(view, menuItem);
        view.itemSelectionRelay.dispatch(notifier);
    }
    
    /**
     * Same loop as invalidate without the redraw request; it picks up each item's current icon,
     * title and checked state.
     */
    static void rebindItemViews(final BottomToolbarView view) {
        for (int i = 0; i < view.menuItems.size(); ++i) {
            view.bindItemView(view.getChildAt(i), view.menuItems.get(i));
        }
    }
    
    /**
     * A checkable item that is unchecked gets the inactive top padding, text size and half
     * opacity. Checked items and items that are not checkable get the active look. Text size unit
     * 0 is pixels, matching the pixel value from getDimension. Left, right and bottom padding are
     * kept.
     */
    private void bindItemView(final View view, final MenuItem menuItem) {
        final ImageView imageView = Preconditions.checkInstance(ImageView.class, view.findViewById(ViewIds.icon_view));
        imageView.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN);
        imageView.setImageDrawable(menuItem.getIcon());
        final TextView textView = Preconditions.checkInstance(TextView.class, view.findViewById(ViewIds.title_view));
        textView.setText(menuItem.getTitle());
        textView.setTextColor(this.tintColor);
        if (menuItem.isCheckable() && !menuItem.isChecked()) {
            view.setPadding(view.getPaddingLeft(), this.getResources().getDimensionPixelOffset(com.dropbox.app.hellosign.R.dimen.bottom_toolbar_padding_top_inactive), view.getPaddingRight(), view.getPaddingBottom());
            textView.setTextSize(0, this.getResources().getDimension(com.dropbox.app.hellosign.R.dimen.bottom_toolbar_text_size_inactive));
            imageView.setAlpha(0.5f);
            textView.setAlpha(0.5f);
        }
        else {
            view.setPadding(view.getPaddingLeft(), this.getResources().getDimensionPixelOffset(com.dropbox.app.hellosign.R.dimen.bottom_toolbar_padding_top_active), view.getPaddingRight(), view.getPaddingBottom());
            textView.setTextSize(0, this.getResources().getDimension(com.dropbox.app.hellosign.R.dimen.bottom_toolbar_text_size_active));
            imageView.setAlpha(1.0f);
            textView.setAlpha(1.0f);
        }
    }
    
    public final ListenerBus.Subscription subscribe(final OptionsItemListener optionsItemListener) {
        return this.itemSelectionRelay.subscribe(optionsItemListener);
    }
    
    /**
     * Every invalidate also rebinds all item views, so calling it refreshes them after MenuItem
     * fields change.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        for (int i = 0; i < this.menuItems.size(); ++i) {
            this.bindItemView(this.getChildAt(i), this.menuItems.get(i));
        }
    }
    
    /**
     * The list is copied, so later changes to the caller's list have no effect until this is
     * called again. ImmutableList.copyOf throws on null elements.
     */
    public void setMenuItems(final List<MenuItem> list) {
        this.menuItems = ImmutableList.copyOf(list);
        this.removeAllViews();
        for (final MenuItem menuItem : this.menuItems) {
            // Inflated without attaching so each button can be bound before addView. The layout's
            // root is expected to be a MaxSizeBoundedLinearLayout.
            final MaxSizeBoundedLinearLayout maxSizeBoundedLinearLayout = Preconditions.checkInstance(MaxSizeBoundedLinearLayout.class, LayoutInflater.from(this.getContext()).inflate(com.dropbox.app.hellosign.R.layout.bottom_toolbar_button_view, this, false));
            maxSizeBoundedLinearLayout.setOnClickListener(new MenuItemClickListener(this, menuItem));
            this.bindItemView(maxSizeBoundedLinearLayout, menuItem);
            this.addView(maxSizeBoundedLinearLayout);
        }
    }
    
    /**
     * Implemented by listeners passed to subscribe; it receives the selected MenuItem.
     */
    public interface OptionsItemListener
    {
        boolean onOptionsItemSelected(final MenuItem p0);
    }
}
