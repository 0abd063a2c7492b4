package account;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;

// Lambda wrapper class for Consumer and Function
public final class FunctionWrapper implements Consumer, Function {
    public final Function1 function;

    public FunctionWrapper(Function1 function) {
        this.function = function;
    }
    
    /**
     * The result of invoke is dropped; exceptions from invoke propagate unchanged.
     */
    @Override
    public void accept(Object paramObject) {
        // Forward to wrapped function
        Function1 wrapped = function;
        Object result = wrapped.invoke(paramObject);
    }

    /**
     * Returns the result of invoke as is, with no cast or check.
     */
    @Override
    public Object apply(Object param) {
        // Forward to wrapped function
        Function1 wrapped = function;
        Object result = wrapped.invoke(param);
        return result;
    }
}
