package account;

import com.google.android.gms.tasks.OnSuccessListener;

import com.dropbox.common.auth.login.twofactor.RealSmsAutofillStore;

import we.l_2;

public final class SmsAutofillConsumer implements Nd.d_2, OnSuccessListener {
    public final l_2 consumer;

    public SmsAutofillConsumer(l_2 consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object paramObject) {
        l_2 func = consumer;
        Object result = func.u(paramObject);
    }

    /**
     * Same forwarding as accept, preceded by a read of initMarker; the result of u is dropped.
     */
    @Override
    public void onSuccess(Object paramObject) {
        // Touches RealSmsAutofillStore before forwarding
        int group = RealSmsAutofillStore.initMarker;
        l_2 func = consumer;
        Object result = func.u(paramObject);
    }
}
