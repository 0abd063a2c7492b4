/*
 * Runs one of four actions chosen by type, casting payload to match: 0 expects a
 * QueryLoggingDatabase, 1 a lottie s_2, 2 an animated drawable to start, and any other type a
 * DocumentSaverPresenter whose save success is reported.
 */
package db;

import android.graphics.drawable.Drawable;
import com.dropbox.core.docscanner_new.activity.DocumentSaverPresenter;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;
    public DispatchRunnable(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                QueryLoggingDatabase owner = (QueryLoggingDatabase) this.payload;
                xe.l_2.f("this$0", owner);
                throw null;
            }
            case 1: {
                com.airbnb.lottie.s_2.a((com.airbnb.lottie.s_2) this.payload);
                return;
            }
            case 2:
                Drawable drawable = (Drawable) this.payload;
                // Declared as Drawable but cast to AnimatedVectorDrawableCompat below, so any
                // other drawable throws ClassCastException.
                xe.l_2.f("$it", drawable);
                ((androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) drawable).start();
                return;
            default:
                DocumentSaverPresenter.reportSaveSuccess(
                        (DocumentSaverPresenter) this.payload);
        }
    }
}
