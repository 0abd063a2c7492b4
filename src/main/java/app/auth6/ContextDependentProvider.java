/*
 * Produces one of two values depending on providerId: 0 treats source as a DataModule and yields
 * kotlin Unit, while any other id treats source as a Provider of Context and builds new encrypted
 * auth preferences from it on each call.
 */
package app.auth6;

import android.content.Context;

import app.data.DataModule;
import auth.prefs.EncryptedAuthPrefs;

public final class ContextDependentProvider implements providers.InstanceFactory {
    public final int providerId;
    private final Object source;

    public ContextDependentProvider(int providerId, Object source) {
        this.providerId = providerId;
        this.source = source;
    }

    private Object get0() {
        int id = this.providerId;
        Object source = this.source;
        switch (id) {
            case 0:
                ((DataModule) source).getClass();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            default:
                Context context = (Context) ((javax.inject.Provider) source).get();
                return new EncryptedAuthPrefs(context);
        }
    }

    @Override
    public Object get() {
        return this.get0();
    }
}
