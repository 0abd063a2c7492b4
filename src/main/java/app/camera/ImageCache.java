/*
 * Holds up to three recent sharp camera frames in a bounded queue. cacheIfFocused checks each
 * frame's capture result and either passes it to offerAndEvict or closes it at once. offerAndEvict
 * pushes new frames at the head and drops the tail when the queue is full. Every queue access goes
 * through lock, so these methods can be called from different threads.
 */
package app.camera;

import androidx.camera.camera2.internal.ZslControl;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureResult;

import androidx.camera.core.internal.CameraCaptureResultImageInfo;

import java.util.ArrayDeque;

/**
 * Keeps up to three recent camera frames, accepting only frames whose capture result
 * reports a focused autofocus state and converged metering states. When the cache is
 * full, the oldest frame is removed to make room for the new one.
 */
public final class ImageCache {
    /**
     * Newest frame sits at the head and oldest at the tail; the size never exceeds three because
     * the only insert first evicts when three are held.
     */
    private final ArrayDeque<ImageProxy> queue;
    private final Object lock = new Object();
    final ZslControl controller;

    public ImageCache(ZslControl controller) {
        this.queue = new ArrayDeque<>(3);
        this.controller = controller;
    }

    /**
     * Checking the size and inserting under one lock hold stops two concurrent callers from both
     * seeing two frames and growing the queue to four; calling removeOldest here re-enters lock,
     * which Java monitors allow.
     */
    private void offerAndEvict(Object image) {
        Object evicted;
        synchronized (lock) {
            if (this.queue.size() >= 3) {
                evicted = removeOldest();
            } else {
                evicted = null;
            }
            ((ArrayDeque) this.queue).addFirst(image);
        }

        // The evicted frame is closed outside the lock, so releasing it never holds up other queue
        // users; with a null controller it is dropped without being closed.
        if (this.controller != null && evicted != null) {
            ((ImageProxy) evicted).close();
        }
    }

    /**
     * Throws NoSuchElementException on an empty queue, as ArrayDeque.removeLast does;
     * offerAndEvict only calls it while three frames are held.
     */
    public final Object removeOldest() {
        synchronized (lock) {
            return this.queue.removeLast();
        }
    }

    public final void cacheIfFocused(ImageProxy image) {
        ImageInfo imageInfo = image.getImageInfo();
        CameraCaptureResult result = imageInfo instanceof CameraCaptureResultImageInfo
                ? ((CameraCaptureResultImageInfo) imageInfo).getCameraCaptureResult()
                : null;

        // A frame qualifies only when autofocus is locked or passively focused and both exposure
        // and white balance report converged; frames without a CameraCaptureResultImageInfo are
        // always rejected.
        boolean legibleImage =
                result != null &&
                (result.getAfState() == AfState.LOCKED_FOCUSED || result.getAfState() == AfState.PASSIVE_FOCUSED) &&
                        result.getAeState() == AeState.CONVERGED &&
                        result.getAwbState() == AwbState.CONVERGED;

        if (legibleImage) {
            offerAndEvict(image);
        } else {
            // Throws NullPointerException here when controller is null, before the rejected frame
            // is closed.
            controller.getClass();
            image.close();
        }
    }

    public final boolean isQueueEmpty() {
        boolean empty;
        synchronized (lock) {
            empty = this.queue.isEmpty();
        }
        return empty;
    }
}
