/*
 * Adapts a Kotlin Function1 to RxJava Function and Consumer, so one lambda can produce a
 * CompletableSource when mapping or run only for its effects as a consumer.
 */
package app.features;

import com.dropbox.core.docscanner_new.activity.views.PageEditorView;

/**
 * One mapper serves both interfaces; apply casts its result to CompletableSource, while accept discards it.
 */
public final class CallbackAdapterQ implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
    public final kotlin.jvm.functions.Function1 mapper;

    public CallbackAdapterQ(kotlin.jvm.functions.Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        kotlin.jvm.functions.Function1 function = this.mapper;
        // The constructor stores the mapper unchecked, so a null mapper is detected only here, at
        // call time.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        // A result of any other type throws ClassCastException, while null passes the cast.
        return (io.reactivex.rxjava3.core.CompletableSource) function.invoke(input);
    }

    @Override
    public final void accept(Object input) {
        kotlin.jvm.functions.Function1 function = this.mapper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(input);
    }
}
