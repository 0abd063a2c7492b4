/*
 * Forwards values to one Kotlin function from two entry points, an RxJava Consumer and a Play
 * services Task success listener, and drops the function's result in both.
 */
package account;

import com.google.android.gms.tasks.OnSuccessListener;

import com.dropbox.common.auth.login.twofactor.RealSmsAutofillStore;

import kotlin.jvm.functions.Function1;

public final class SmsAutofillConsumer implements io.reactivex.rxjava3.functions.Consumer, OnSuccessListener {
    public final Function1 consumer;

    public SmsAutofillConsumer(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object paramObject) {
        Function1 func = consumer;
        // Exceptions from invoke propagate to the RxJava caller of accept.
        Object result = func.invoke(paramObject);
    }

    /**
     * Receives the Task's result object and forwards it unchanged.
     */
    @Override
    public void onSuccess(Object paramObject) {
        // Touches RealSmsAutofillStore before forwarding
        int group = RealSmsAutofillStore.SUCCESS_CODE;
        Function1 func = consumer;
        Object result = func.invoke(paramObject);
    }
}
