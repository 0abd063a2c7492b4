/*
 * Adapts a Kotlin function that returns Boolean to an RxJava Predicate.
 */
package account;

import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateForwarder implements Predicate {
    public final Function1 predicate;

    public PredicateForwarder(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object param) {
        Function1 func = predicate;
        // A non-Boolean result throws ClassCastException, and a null one throws
        // NullPointerException when it is unboxed on return.
        Boolean result = (Boolean)func.invoke(param);
        return result;
    }
}
