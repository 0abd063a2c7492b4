package looper;

import android.content.Context;
import android.os.Looper;

/**
 * Holds the main looper of the app, taken from a context.
 */
public final class LooperHolder {
    private final Looper looper;

    public LooperHolder(Context context) {
        this.looper = context.getMainLooper();
    }
}
