package account;

import we.l_2;

// Lambda wrapper class for Nd.d_2 and Nd.e_2
public final class FunctionWrapper implements Nd.d_2, Nd.e_2 {
    public final l_2 function;

    public FunctionWrapper(l_2 function) {
        this.function = function;
    }
    
    /**
     * The result of u is dropped; exceptions from u propagate unchanged.
     */
    @Override
    public void accept(Object paramObject) {
        // Forward to wrapped function
        l_2 wrapped = function;
        Object result = wrapped.u(paramObject);
    }

    /**
     * Returns the result of u as is, with no cast or check.
     */
    @Override
    public Object apply_2(Object param) {
        // Forward to wrapped function
        l_2 wrapped = function;
        Object result = wrapped.u(param);
        return result;
    }
}
