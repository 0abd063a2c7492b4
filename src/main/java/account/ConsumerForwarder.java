/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, invoking it on each accepted item
 * and dropping its return value.
 */
package account;

import kotlin.jvm.functions.Function1;

// Lambda wrapper class for Consumer
public final class ConsumerForwarder implements io.reactivex.rxjava3.functions.Consumer {
    public final Function1 consumer;

    public ConsumerForwarder(Function1 consumer) {
        this.consumer = consumer;
    }
    
    @Override
    public final void accept(Object paramObject) {
        // Forward to wrapped function
        Function1 func = consumer;
        // Exceptions thrown by invoke propagate to whoever called accept.
        Object result = func.invoke(paramObject);
    }
}
