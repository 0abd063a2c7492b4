/*
 * Builds one of two objects for dependency injection, chosen by the id fixed at construction. Id 0
 * reads the AccountManager from a SystemServices. Any other id takes a Moshi and returns an
 * extended copy that can read and write auth-token subtypes and dates. The module object and the
 * single dependency provider must have the types the chosen branch casts them to, or get() throws
 * ClassCastException. For example, id 0 needs a SystemServicesModule, and id 5 falls to the
 * default branch and needs a NetworkModule with a Moshi provider.
 */
package app.devicepolicy;

import android.accounts.AccountManager;

import com.dropbox.base.http.AccessTokenPair;
import com.dropbox.base.http.Oauth2AccessToken;

import checks.Intrinsics;
import dates.DateAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import network.NetworkModule;
import app.auth6.AuthHeaderBuilder;
import app.logging.Preconditions;

public final class AccountManagerFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;
    private final Object module;

    public AccountManagerFactory(Object obj, inject.DependencyProvider dependencyProvider, int i) {
        this.id = i;
        this.module = obj;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        // The dependency is fetched anew on every get() call, so a Moshi branch builds a fresh
        // Moshi each time.
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        Object obj = this.module;
        switch (i) {
            case 0:
                SystemServicesModule systemServicesModule = (SystemServicesModule) obj;
                SystemServices systemServices = (SystemServices) dependencyProvider.get();
                // Dereferencing the module makes a null module fail with NullPointerException even
                // though it is not otherwise used.
                systemServicesModule.getClass();
                Intrinsics.checkNotNullParameter("androidComponent", systemServices);
                AccountManager accountManager = systemServices.getAccountManager();
                Preconditions.checkNotNull(accountManager);
                return accountManager;
            default:
                NetworkModule networkModule = (NetworkModule) obj;
                Moshi moshi = (Moshi) dependencyProvider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter("moshi", moshi);
                // newBuilder keeps the incoming Moshi's adapters and leaves that instance
                // unchanged, so only the returned Moshi knows the adapters added below.
                Moshi.Builder builder = moshi.newBuilder();
                // The JSON field "type" selects the concrete AuthHeaderBuilder subtype: each label
                // maps to one token class, and serialising writes that label back.
                builder.add(PolymorphicJsonAdapterFactory.of(AuthHeaderBuilder.class, "type").withSubtype(Oauth2AccessToken.class, "com.dropbox.base.http.OAuth2AccessToken").withSubtype(AccessTokenPair.class, "com.dropbox.base.http.AccessTokenPair"));
                builder.add(new DateAdapter());
                return builder.build();
        }
    }
}
