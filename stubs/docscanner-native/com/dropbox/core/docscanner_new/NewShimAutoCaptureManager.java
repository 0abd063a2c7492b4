// Stand-in for the native scanner library's auto-capture manager (a device library that can't be
// had): a page seen in the same place on consecutive detections, while the phone is still, holds
// a capture lock whose age goes to the delegate; movement breaks it.
package com.dropbox.core.docscanner_new;

import java.util.List;

public final class NewShimAutoCaptureManager {
    /** Corner movement, in pixels, below which two detections count as the same page position. */
    private static final double STILL_CORNER_DISTANCE = 12.0;
    /** Acceleration, in g, above which the phone counts as moving. */
    private static final double STILL_ACCELERATION = 0.15;

    private boolean enabled;
    private boolean filterForAcceleration;
    private NewShimAutoCaptureDelegate delegate;
    private NewShimRectifiedFrame lastFrame;
    private long lockStartNanos = -1;
    private boolean moving;

    private NewShimAutoCaptureManager() {
    }

    public static NewShimAutoCaptureManager create() {
        return new NewShimAutoCaptureManager();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            breakLock();
        }
    }

    public void setFilterForAccelerationEnabled(boolean enabled) {
        this.filterForAcceleration = enabled;
    }

    public void setAutoCaptureDelegate(NewShimAutoCaptureDelegate delegate, double unusedScale) {
        this.delegate = delegate;
    }

    public boolean isCaptureLockActive() {
        return lockStartNanos >= 0;
    }

    public void logAcceleration(float x, float y, float z) {
        moving = filterForAcceleration && Math.sqrt(x * x + y * y + z * z) > STILL_ACCELERATION;
        if (moving) {
            breakLock();
        }
    }

    public void logOrientation(NewShimQuaternion orientation) {
    }

    public void logDetection(NewShimRectifiedFrame frame) {
        if (!enabled) {
            return;
        }
        boolean still = !moving && lastFrame != null && sameCorners(lastFrame.getCorners(), frame.getCorners());
        lastFrame = frame;
        if (!still) {
            breakLock();
            return;
        }
        long now = System.nanoTime();
        if (lockStartNanos < 0) {
            lockStartNanos = now;
        }
        if (delegate != null) {
            delegate.respondToAcquiredCaptureLockWithAge((now - lockStartNanos) / 1e9);
        }
    }

    private static boolean sameCorners(List<NewShimPoint2d> a, List<NewShimPoint2d> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (Math.hypot(a.get(i).getX() - b.get(i).getX(), a.get(i).getY() - b.get(i).getY()) > STILL_CORNER_DISTANCE) {
                return false;
            }
        }
        return true;
    }

    private void breakLock() {
        boolean wasLocked = lockStartNanos >= 0;
        lockStartNanos = -1;
        if (wasLocked && delegate != null) {
            delegate.respondToBrokenCaptureLock();
        }
    }
}
