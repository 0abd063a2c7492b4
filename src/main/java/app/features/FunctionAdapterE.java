package app.features;

public final class FunctionAdapterE implements io.reactivex.rxjava3.functions.Function {
    public final kotlin.jvm.functions.Function1 mapper;

    public FunctionAdapterE(kotlin.jvm.functions.Function1 mapper) {
        this.mapper = mapper;
    }

    /**
     * Applies mapper and casts the result to ObservableSource; any other result type throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object input) {
        kotlin.jvm.functions.Function1 function = this.mapper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (io.reactivex.rxjava3.core.ObservableSource) function.invoke(input);
    }
}
