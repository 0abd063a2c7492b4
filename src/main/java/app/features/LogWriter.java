/*
 * Holds a consumer that logs a Throwable as a warning under tag "l", plus two static pass-through
 * helpers.
 */
package app.features;

import Y.O0_2;
import app.logging.Logger2;
import com.google.android.gms.measurement.internal.P1_2;

public final class LogWriter implements Nd.d_2 {
    @Override
    public void accept(Object obj) {
        Throwable e = (Throwable) obj;
        Logger2.Dispatcher.logWarn("l", "init error: " + e, null);
    }

    public static void logEvent(P1_2 p1_2, String str) {
        p1_2.b().q().a(str);
    }

    public static void writeBatch(int changed, f0.a_2 block, O0_2 scope, Y.h_2 composer,
                                  int firstKey, int secondKey) {
        // The order is fixed: block.P runs first, then composer.e with firstKey, then with
        // secondKey.
        block.P(scope, composer, changed);
        composer.e(firstKey);
        composer.e(secondKey);
    }
}
