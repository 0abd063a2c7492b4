package app.docscanner.callbacks;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;

import java.util.concurrent.ThreadFactory;

/**
 * {@link ThreadFactory} whose threads run their task at raised priority
 * (see {@link BackgroundPriorityRunnable}).
 */
public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Reads the companion, which initialises the activity class.
        final PageCaptureActivity.Companion companion = PageCaptureActivity.Companion;
        // Each call makes a new thread, so the priority the wrapper raises applies to that thread
        // only.
        return new Thread(new BackgroundPriorityRunnable(runnable));
    }
}
