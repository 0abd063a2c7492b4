/*
 * A Handler subclass that only forwards its looper, and optionally a callback, to the matching
 * Handler constructors.
 */
package app.compat2;

import android.os.Handler;
import android.os.Looper;

import android.os.Handler.Callback;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

}
