/*
 * Handles a click by forwarding the clicked view, together with the controller and event log entry
 * captured at construction, to the static EventListController.onHeaderClicked.
 */
package com.dropbox.common.android.analytics_impl.debug;

import android.view.View;

public final class EventClickListener implements View.OnClickListener {
    public final EventListController controller;

    public final EventLog item;

    public EventClickListener(EventListController eventListController, EventLog eventLog) {
        this.controller = eventListController;
        this.item = eventLog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventListController.onHeaderClicked(this.controller, this.item, view);
    }
}
