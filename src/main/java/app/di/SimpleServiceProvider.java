/*
 * Kind 0 returns a new EmptyPropertyProvider per call. Any other kind returns the OkHttpClient
 * held by GsonHolder.INSTANCE instead of building one. The owner, a ContextExtensionsKt or an
 * IconModule respectively, is only null-checked.
 */
package app.di;

import okhttp3.OkHttpClient;
import icons.IconModule;
import app.analytics6.EmptyPropertyProvider;
import app.resource.GsonHolder;

public final class SimpleServiceProvider implements providers.InstanceFactory {
    public final int kind;
    private final Object owner;

    public SimpleServiceProvider(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((ContextExtensionsKt) obj).getClass();
                return new EmptyPropertyProvider();
            default:
                ((IconModule) obj).getClass();
                OkHttpClient httpClient = GsonHolder.INSTANCE.getHttpClient();
                app.logging.Preconditions.checkNotNull(httpClient);
                return httpClient;
        }
    }
}
