/*
 * Builds a row of text tabs from a string array and tracks which one is selected. setItems
 * inflates one TextView per string into the empty bar and wires each tab's click to selectTab.
 * selectTab stores the index and marks only the child at that index as selected. The static
 * getSelectedIndex reads the stored index back.
 */
package com.dropbox.common.android.ui.widgets.tabs;


import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;

public class FullWidthTabBar extends LinearLayout {
    public interface TabBarItemsListener {
    }
    private int selectedIndex;

    public FullWidthTabBar(Context context) {
        this(context, null);
    }

    public FullWidthTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullWidthTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every child is cast to TextView, so the bar must hold only the views setItems adds. An index
     * outside 0..count-1 deselects all children but is still stored.
     */
    public final void selectTab(int index) {
        this.selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setSelected(i == index);
        }
    }

    public void setItems(String[] items, TabBarItemsListener tabBarItemsListener) {
        // Items may be set only once, on an empty bar, and a second call throws. A null array adds
        // nothing.
        Preconditions.checkState(getChildCount() == 0, "Assert failed.");
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(com.dropbox.app.hellosign.R.layout.tab_bar_button_item, this, false);
                textView.setText(items[i]);
                final int tabIndex = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override public final void onClick(View v) {
                        // Skips the call when this tab is both the stored index and already marked
                        // selected.
                        if (FullWidthTabBar.this.selectedIndex != tabIndex || !v.isSelected()) {
                            FullWidthTabBar.this.selectTab(tabIndex);
                        }
                    }
                });
                addView(textView);
            }
            // The total weight equals the tab count; for example, 3 items give a weight sum of 3.
            setWeightSum(items.length);
        }
    }

    static int getSelectedIndex(FullWidthTabBar fullWidthTabBar) {
        return fullWidthTabBar.selectedIndex;
    }
}
