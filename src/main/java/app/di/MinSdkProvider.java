/*
 * Kind 0 needs a SqliteUtilsKt owner and returns a new DefaultPropertyProvider on each get(). Any
 * other kind needs an SdkModule owner and returns the Integer 24. In both cases the owner is only
 * null-checked.
 */
package app.di;

import billing.SqliteUtilsKt;
import app.analytics6.DefaultPropertyProvider;
import sdk.SdkModule;

public final class MinSdkProvider implements providers.InstanceFactory {
    public final int kind;
    private final Object owner;

    public MinSdkProvider(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((SqliteUtilsKt) obj).getClass();
                return new DefaultPropertyProvider();
            default:
                ((SdkModule) obj).getClass();
                return 24;
        }
    }
}
