package app.di;

import android.content.Context;
import app.analytics6.DefaultPropertyProvider;
import app.usage.SignatureRequestPrefs;

/**
 * Kind 0 expects a RemoveResult owner and returns a fresh DefaultPropertyProvider. Other kinds
 * expect a javax.inject.Provider yielding a Context.
 */
public final class ContextServiceProvider implements providers.InstanceFactory {
    public final int kind;
    private final Object owner;

    public ContextServiceProvider(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((RemoveResult) obj).getClass();
                return new DefaultPropertyProvider();
            default:
                return new SignatureRequestPrefs((Context) ((javax.inject.Provider) obj).get());
        }
    }
}
