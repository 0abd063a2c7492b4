/*
 * RxJava Consumer that forwards each item to a Kotlin function; kind is stored, but both branches
 * make the same invoke call.
 */
package account;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Any int is accepted, and 0 and every other value lead to the same call.
     */
    public final int kind;
    public final Function1 consumer;

    public SwitchConsumer(int kind, Function1 consumer) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object paramObject) {
        switch (kind) {
            case 0:
                Function1 func1 = consumer;
                Object result1 = func1.invoke(paramObject);
                break;
            default:
                Function1 func2 = consumer;
                Object result2 = func2.invoke(paramObject);
                break;
        }
    }
}
