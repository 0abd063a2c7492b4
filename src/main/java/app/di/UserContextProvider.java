/*
 * Builds a new ForeignAccountProvider on every get() from a user id, the PackageManager and the
 * Application, each pulled from its own provider. The SqliteUtilsKt owner is only null-checked.
 */
package app.di;

import account.UserIdProvider;
import android.app.Application;
import android.content.pm.PackageManager;
import billing.SqliteUtilsKt;
import app.analytics6.ForeignAccountProvider;

public final class UserContextProvider implements providers.InstanceFactory {
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<PackageManager> packageManager;
    private final SqliteUtilsKt owner;
    private final javax.inject.Provider<String> userId;

    public UserContextProvider(SqliteUtilsKt sqliteUtilsKt, UserIdProvider userIdProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2) {
        this.owner = sqliteUtilsKt;
        // The UserIdProvider is stored as the Provider<String> that supplies the user id, so it
        // must yield a String.
        this.userId = userIdProvider;
        this.packageManager = dependencyProvider;
        this.application = dependencyProvider2;
    }

    @Override
    public final Object get() {
        // All three providers are queried in this order before any null check. A null user id is
        // therefore reported only after the package manager and application have been fetched.
        String str = this.userId.get();
        PackageManager packageManager2 = this.packageManager.get();
        Application application2 = this.application.get();
        this.owner.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageManager2, "packageManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application2, "application");
        return new ForeignAccountProvider(str, packageManager2, application2);
    }
}
