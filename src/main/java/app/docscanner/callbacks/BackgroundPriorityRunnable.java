package app.docscanner.callbacks;

import android.os.Process;

import com.dropbox.core.docscanner_new.activity.PageCaptureActivity;

/**
 * Runnable wrapper that raises the current thread's priority to -8 (urgent display level)
 * before invoking the wrapped task.
 */
public final class BackgroundPriorityRunnable implements Runnable {
    public final Runnable task;

    public BackgroundPriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        final PageCaptureActivity.Companion companion = PageCaptureActivity.Companion;
        // This sets the calling thread's priority, which persists after the task returns, so a
        // reused thread keeps it.
        Process.setThreadPriority(-8);
        this.task.run();
    }
}
