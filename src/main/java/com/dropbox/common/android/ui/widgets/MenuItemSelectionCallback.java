/*
 * Consumer that takes a listener object, reports the selected menu item to it, and then rebinds
 * the toolbar's item views.
 */
package com.dropbox.common.android.ui.widgets;

import android.view.MenuItem;

import app.util.ListenerBus;

final class MenuItemSelectionCallback implements ListenerBus.Consumer {
    final BottomToolbarView toolbar;
    final MenuItem menuItem;

    MenuItemSelectionCallback(BottomToolbarView toolbarView, MenuItem item) {
        toolbar = toolbarView;
        menuItem = item;
    }

    @Override
    public final void apply(Object obj) {
        // An object of any other type throws ClassCastException here, and the getClass() call
        // below throws NullPointerException for null.
        BottomToolbarView.OptionsItemListener listener = (BottomToolbarView.OptionsItemListener)obj;
        listener.getClass();
        listener.onOptionsItemSelected(menuItem);

        // The rebind follows each listener call, so it runs once for every object the consumer is
        // applied to.
        BottomToolbarView.rebindItemViews(toolbar);
    }
}
