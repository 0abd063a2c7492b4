/*
 * Routes each Handler message to MessageDispatcher.dispatch; returning true keeps the Handler's
 * own handleMessage from running.
 */
package app.flow2;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message msg) {
        MessageDispatcher.dispatch(msg);
        return true;
    }
}
