/*
 * Handle a subscriber holds: request signals demand for count items; cancel withdraws it.
 */
package reactive;

public interface Subscription {
    void cancel();

    void request(long count);
}
