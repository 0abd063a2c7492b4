/*
 * Supplies one of three bindings chosen by kind. Kind 0 wraps the provided Resources in a
 * ResourcesProvider. Kind 1 null-checks the provided SharedPreferences and wraps them in a
 * SharedPreferencesEnhancementStore. Any other kind builds a ClientConfig from LocaleSource.get().
 * Each call creates a new object, so nothing is cached between calls.
 */
package app.factory;

import app.di.GeometryCollectionsKt;

import api.client.ClientConfig;

import valvono.settings.SharedPreferencesEnhancementStore;

import providers.DependencyProvider;

import locale.LocaleSource;

import checks.Intrinsics;

import android.content.SharedPreferences;
import android.content.res.Resources;

public final class PreferencesProvider implements inject.Provider {
    // Selects which binding get() provides.
    public final int kind;
    private final Object source;

    public PreferencesProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // inject.Provider
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Resources resources = (Resources) ((DependencyProvider) obj).get();
                return new ResourcesProvider(resources);
            case 1:
                SharedPreferences sharedPreferences = (SharedPreferences) ((DependencyProvider) obj).get();
                Intrinsics.checkNotNull("sharedPreferences", sharedPreferences);
                return new SharedPreferencesEnhancementStore(sharedPreferences);
            default:
                ((GeometryCollectionsKt) obj).getClass();
                // LocaleSource.get() is called anew on each get(), not captured at construction.
                return new ClientConfig(LocaleSource.get());
        }
    }
}
