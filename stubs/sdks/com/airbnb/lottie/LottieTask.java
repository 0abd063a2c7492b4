// Stand-in for Lottie (com.airbnb.lottie), the After Effects animation player: compositions are read
// from their JSON (size, frames), and LottieAnimationView is an ImageView that shows a composition as
// a still placeholder of its size; no frames are rendered. Only the members this app calls.
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.List;

/** The result of loading a composition: listeners added after it is done are told at once. */
public class LottieTask<T> {
    private final List<LottieListener<T>> successListeners = new ArrayList<>();
    private final List<LottieListener<Throwable>> failureListeners = new ArrayList<>();
    private T value;
    private Throwable exception;
    private boolean done;

    LottieTask() {
    }

    synchronized void setResult(T value, Throwable exception) {
        this.value = value;
        this.exception = exception;
        this.done = true;
        if (exception == null) {
            for (LottieListener<T> listener : new ArrayList<>(successListeners)) {
                listener.onResult(value);
            }
        } else {
            for (LottieListener<Throwable> listener : new ArrayList<>(failureListeners)) {
                listener.onResult(exception);
            }
        }
    }

    public synchronized LottieTask<T> addListener(LottieListener<T> listener) {
        if (done && exception == null) {
            listener.onResult(value);
        }
        successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeListener(LottieListener<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (done && exception != null) {
            listener.onResult(exception);
        }
        failureListeners.add(listener);
        return this;
    }
}
