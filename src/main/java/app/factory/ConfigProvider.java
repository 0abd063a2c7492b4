/*
 * Supplies a binding chosen by kind: kind 0 wraps the provided Configuration in a new
 * ConfigurationHolder on every call, and any other kind returns a fixed string.
 */
package app.factory;

import coroutines.CoroutineYield;

import android.content.res.Configuration;

import providers.DependencyProvider;

public final class ConfigProvider implements inject.Provider {
    // Selects which binding get() provides.
    public final int kind;
    private final Object source;

    public ConfigProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // inject.Provider
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Configuration conf = (Configuration) ((DependencyProvider) obj).get();
                return new ConfigurationHolder(conf);
            // The source is touched first, so a null source fails here with NullPointerException.
            default:
                ((CoroutineYield) obj).getClass();
                return "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
        }
    }
}
