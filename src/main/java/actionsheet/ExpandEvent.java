/*
 * A bus consumer that calls onExpand on each ActionSheetListener; the dialog sends it when it is
 * shown.
 */
package actionsheet;

import app.util.ListenerBus;

final class ExpandEvent implements ListenerBus.Consumer {
    public final void apply(Object object) {
        ActionSheetDialog.ActionSheetListener listener = (ActionSheetDialog.ActionSheetListener) object;
        listener.onExpand();
    }
}
