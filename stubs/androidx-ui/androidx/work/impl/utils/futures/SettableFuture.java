/* Stand-in for AndroidX WorkManager's SettableFuture: a future completed by set or setException (Guava's). */
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Passes every call to one Guava SettableFuture that it creates with itself, so completing,
 * listening, cancelling and getting all follow Guava's rules rather than AndroidX's own future
 * code.
 */
public final class SettableFuture<V> implements ListenableFuture<V> {
    private final com.google.common.util.concurrent.SettableFuture<V> delegate =
            com.google.common.util.concurrent.SettableFuture.create();

    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public boolean set(V value) {
        return delegate.set(value);
    }

    public boolean setException(Throwable throwable) {
        return delegate.setException(throwable);
    }

    public boolean setFuture(ListenableFuture<? extends V> future) {
        return delegate.setFuture(future);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
