/*
 * Item consumer contract: callbacks for the subscription, each item, completion and errors.
 */
package reactive;

public interface Subscriber<T> {
    void onComplete();

    void onNext(T item);

    void onSubscribe(Subscription subscription);

    void onError(Throwable throwable);
}
