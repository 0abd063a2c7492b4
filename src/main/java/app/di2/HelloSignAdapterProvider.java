/*
 * Supplies a Moshi JsonAdapter for HelloSignAppAccount: each get() resolves the Moshi instance
 * from the injected provider and asks it for an adapter for that class.
 */
package app.di2;

import factory.Provider;
import inject.DependencyProvider;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.dropbox.hellosign.auth.api.dorrara.model.HelloSignAppAccount;

public final class HelloSignAdapterProvider implements Provider {
    private final DependencyProvider<Moshi> moshiProvider;

    private final AppModule2 module;

    public HelloSignAdapterProvider(AppModule2 appModule, DependencyProvider<Moshi> factory0) {
        this.module = appModule;
        this.moshiProvider = factory0;
    }

    @Override
    public final Object get() {
        Moshi moshi = moshiProvider.get();
        JsonAdapter adapter = moshi.adapter(HelloSignAppAccount.class);
        // The adapter goes out as a plain Object, so callers must cast it back to JsonAdapter.
        return adapter;
    }
}
