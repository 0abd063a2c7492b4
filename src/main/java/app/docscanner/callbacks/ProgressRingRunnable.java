/*
 * Wraps the auto-capture ring's reset call as a Runnable so it can be queued and executed later,
 * on whichever thread runs it.
 */
package app.docscanner.callbacks;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;
import com.dropbox.core.docscanner_new.activity.views.AutoCaptureProgressView;

/**
 * Runnable that resets the auto-capture progress ring.
 */
public final class ProgressRingRunnable implements Runnable {
    public final AutoCaptureProgressView progressRing;

    /**
     * A null ring is not rejected here and fails only when run is called.
     */
    public ProgressRingRunnable(AutoCaptureProgressView progressRing) {
        this.progressRing = progressRing;
    }

    @Override
    public final void run() {
        final PageCaptureActivity.Companion companion = PageCaptureActivity.Companion;
        this.progressRing.reset();
    }
}
