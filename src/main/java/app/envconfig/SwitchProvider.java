package app.envconfig;

import android.content.Context;

import hellosign.auth2.RefreshingHttpClient;

// Supplies one of two dependencies, chosen by kind: 0 builds the device info, any other kind
// passes the HTTP client through.
public final class SwitchProvider implements providers.InstanceFactory {
    public final int kind;
    private final javax.inject.Provider supplier;
    private final Object source;

    public SwitchProvider(Object source, javax.inject.Provider supplier, int kind) {
        this.kind = kind;
        this.source = source;
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        // Kind 0 builds a new AndroidDeviceInfo on every call. Other kinds cast the supplier's
        // value, so a different type throws ClassCastException.
        switch (kind) {
            case 0: {
                Context context = (Context) supplier.get();
                return new AndroidDeviceInfo(context);
            }
            default: {
                RefreshingHttpClient client = (RefreshingHttpClient) supplier.get();
                return client;
            }
        }
    }
}
