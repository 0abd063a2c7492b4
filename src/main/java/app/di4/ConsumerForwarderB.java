package app.di4;

import kotlin.jvm.functions.Function1;

// Lambda wrapper class for Consumer
public final class ConsumerForwarderB implements io.reactivex.rxjava3.functions.Consumer {
    public final Function1 consumer;

    public ConsumerForwarderB(Function1 consumer) {
        this.consumer = consumer;
    }
    
    @Override
    public final void accept(Object paramObject) {
        // Forward to wrapped function
        Function1 func = consumer;
        // The result of invoke is dropped; exceptions from invoke propagate unchanged.
        Object result = func.invoke(paramObject);
    }
}
