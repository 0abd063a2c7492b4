// Stand-in for the native scanner library's auto-capture callback (a device library that can't be had).
package com.dropbox.core.docscanner_new;

public abstract class NewShimAutoCaptureDelegate {
    /** The page has stayed still for this many seconds. */
    public abstract void respondToAcquiredCaptureLockWithAge(double secondsSpentBreathing);

    /** The page or the phone moved; the lock is gone. */
    public abstract void respondToBrokenCaptureLock();
}
