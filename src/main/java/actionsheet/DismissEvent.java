/*
 * A bus consumer that casts each listener to ActionSheetListener and calls onDismiss2; the dialog
 * sends it before close.
 */
package actionsheet;

import app.util.ListenerBus;

final class DismissEvent implements ListenerBus.Consumer {
    public final void apply(Object object) {
        ActionSheetDialog.ActionSheetListener listener = (ActionSheetDialog.ActionSheetListener) object;
        listener.onDismiss2();
    }
}
