/*
 * Packages one call that starts the auto-capture ring's progress animation as a Runnable, so it
 * can be run later on whichever thread executes it. The ring, fraction, duration and activity are
 * all fixed at construction and passed through unchanged.
 */
package app.docscanner.callbacks;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;
import com.dropbox.core.docscanner_new.activity.views.AutoCaptureProgressView;

/**
 * Runnable that starts the progress animation of the auto-capture ring, passing the
 * activity as its completion handler.
 */
public final class AutoCaptureRunnable implements Runnable {
    public final AutoCaptureProgressView progressRing;
    public final float fraction;
    public final long durationMillis;
    public final PageCaptureActivity completionHandler;

    /**
     * No argument is checked here, so a null ring surfaces only as a NullPointerException when run
     * executes.
     */
    public AutoCaptureRunnable(AutoCaptureProgressView progressRing, float fraction, long durationMillis, PageCaptureActivity completionHandler) {
        this.progressRing = progressRing;
        this.fraction = fraction;
        this.durationMillis = durationMillis;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void run() {
        final PageCaptureActivity.Companion companion = PageCaptureActivity.Companion;
        this.progressRing.startProgress(this.fraction, this.durationMillis, this.completionHandler);
    }
}
