/*
 * Builds one of three objects for dependency injection, chosen by the id. Id 0 reads the
 * ContentResolver from SystemServices. Id 1 hands SystemServices to the static
 * AndroidComponentModule.provide. Any other id opens an EncryptedSharedPreferences file for a
 * Context under a fixed name. In every branch the module is only dereferenced, so a null module
 * throws NullPointerException.
 */
package app.devicepolicy;

import android.content.ContentResolver;
import android.content.Context;

import androidcomponent.AndroidComponentModule;
import checks.Intrinsics;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import app.logging.Preconditions;
import userstore.UserStoreModule;

public final class ResolverFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;
    private final Object source;

    public ResolverFactory(Object obj, inject.DependencyProvider dependencyProvider, int i) {
        this.id = i;
        this.source = obj;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        Object obj = this.source;
        switch (i) {
            case 0:
                SystemServicesModule systemServicesModule = (SystemServicesModule) obj;
                SystemServices systemServices = (SystemServices) dependencyProvider.get();
                systemServicesModule.getClass();
                Intrinsics.checkNotNullParameter("androidComponent", systemServices);
                ContentResolver contentResolver = systemServices.getContentResolver();
                Preconditions.checkNotNull(contentResolver);
                return contentResolver;
            case 1:
                AndroidComponentModule androidComponentModule = (AndroidComponentModule) obj;
                SystemServices systemServices2 = (SystemServices) dependencyProvider.get();
                androidComponentModule.getClass();
                // The call is static, so the module instance itself plays no part beyond the null
                // dereference above.
                return AndroidComponentModule.provide(systemServices2);
            default:
                UserStoreModule userStoreModule = (UserStoreModule) obj;
                Context context = (Context) dependencyProvider.get();
                userStoreModule.getClass();
                Intrinsics.checkNotNullParameter("context", context);
                // Creates the master key in the Android Keystore on first use and returns its
                // alias afterwards, so repeated calls reuse one key.
                String orCreate = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                Intrinsics.checkNotNullExpressionValue("getOrCreate(MasterKeys.AES256_GCM_SPEC)", orCreate);
                // Preference names are encrypted with deterministic AES256-SIV so that the same
                // name always maps to the same stored key and lookups work. Values use AES256-GCM.
                // Each get() call builds a new wrapper over the same file.
                return EncryptedSharedPreferences.create("hs_userstore_storage", orCreate, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
    }
}
