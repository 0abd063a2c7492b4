package app.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners of one source and hands each dispatched event to every listener subscribed
 * at that moment, in subscription order. A listener may unsubscribe while an event is dispatched.
 */
public final class ListenerBus<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    /** Applies an event to one listener. */
    public interface Consumer {
        void apply(Object listener);
    }

    /** Ends one subscription. */
    public interface Subscription {
        void dispose();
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

    public void dispatch(Consumer event) {
        for (T listener : listeners) {
            event.apply(listener);
        }
    }
}
