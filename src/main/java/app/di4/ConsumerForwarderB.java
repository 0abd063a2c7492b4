package app.di4;

import we.l_2;

// Lambda wrapper class for Nd.d_2
public final class ConsumerForwarderB implements Nd.d_2 {
    public final l_2 consumer;

    public ConsumerForwarderB(l_2 consumer) {
        this.consumer = consumer;
    }
    
    @Override
    public final void accept(Object paramObject) {
        // Forward to wrapped function
        l_2 func = consumer;
        // The result of u is dropped; exceptions from u propagate unchanged.
        Object result = func.u(paramObject);
    }
}
