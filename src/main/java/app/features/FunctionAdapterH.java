/*
 * Adapts a Kotlin Function1 to an RxJava Function whose results are cast to Boolean.
 */
package app.features;

public final class FunctionAdapterH implements io.reactivex.rxjava3.functions.Function {
    public final kotlin.jvm.functions.Function1 mapper;

    public FunctionAdapterH(kotlin.jvm.functions.Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        kotlin.jvm.functions.Function1 function = this.mapper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        // A non-Boolean, non-null result throws ClassCastException, and the mapper null check runs
        // on every call.
        return (Boolean) function.invoke(input);
    }
}
