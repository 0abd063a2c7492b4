package app.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners of one source and hands each dispatched event to every listener subscribed
 * at that moment, in subscription order. A listener may unsubscribe while an event is dispatched.
 */
public final class ListenerBus<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    /** Applies an event to one listener. */
    public interface Consumer<T> {
        void apply(T listener);
    }

    /** Ends one subscription. */
    public interface Subscription {
        void dispose();

        default void cancel() {
            dispose();
        }

        default void unsubscribe() {
            dispose();
        }
    }

    private ListenerBus() {
    }

    public static <T> ListenerBus<T> create() {
        return new ListenerBus<>();
    }

    public Subscription subscribe(final T listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    public Subscription addListener(T listener) {
        return subscribe(listener);
    }

    public Subscription register(T listener) {
        return subscribe(listener);
    }

    public void dispatch(Consumer<? super T> event) {
        for (T listener : listeners) {
            event.apply(listener);
        }
    }

    public void post(Consumer<? super T> event) {
        dispatch(event);
    }

    public void notifyListeners(Consumer<? super T> event) {
        dispatch(event);
    }

    public void broadcast(Consumer<? super T> event) {
        dispatch(event);
    }
}
