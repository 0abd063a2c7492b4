/*
 * Click listener for one bottom toolbar item view. A click on an enabled menu item goes to
 * BottomToolbarView.notifyItemSelected, and a click on a disabled item does nothing.
 */
package com.dropbox.common.android.ui.widgets;

import android.view.MenuItem;
import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
    final BottomToolbarView toolbar;
    final MenuItem menuItem;

    MenuItemClickListener(BottomToolbarView toolbarView, MenuItem item) {
        toolbar = toolbarView;
        menuItem = item;
    }

    @Override
    public final void onClick(View v) {
        // getClass() throws NullPointerException when the clicked view is null.
        v.getClass();

        // Only dispatch to listeners if the menu item is enabled
        if (menuItem.isEnabled()) {
            BottomToolbarView.notifyItemSelected(toolbar, menuItem);
        }
    }
}
