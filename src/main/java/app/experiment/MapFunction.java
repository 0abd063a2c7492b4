/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose output is cast to Map; a
 * non-Map result throws ClassCastException, while null passes the cast.
 */
package app.experiment;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;

public final class MapFunction implements Function {
    public final Function1 function;

    public MapFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return (Map) this.function.invoke(obj);
    }
}
