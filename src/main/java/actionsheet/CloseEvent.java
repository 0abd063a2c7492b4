/*
 * A bus consumer that casts each listener to ActionSheetListener and calls onClose, which the
 * dialog sends after dismiss.
 */
package actionsheet;

import app.util.ListenerBus;

final class CloseEvent implements ListenerBus.Consumer {

    @Override
    public final void apply(Object object) {
        ActionSheetDialog.ActionSheetListener listener = (ActionSheetDialog.ActionSheetListener) object;
        listener.onClose();
    }
}
