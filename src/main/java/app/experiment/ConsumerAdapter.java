/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, calling it for each accepted value
 * and discarding its result.
 */
package app.experiment;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConsumerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }
}
