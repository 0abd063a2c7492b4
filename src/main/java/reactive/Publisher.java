/*
 * Item source contract: subscribe attaches one Subscriber to receive its items.
 */
package reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
