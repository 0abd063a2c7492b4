/*
 * Builds one of two values for dependency injection, chosen by the id. Id 0 returns the
 * AccountManager for a Context by calling AccountManager.get directly rather than going through
 * SystemServices. Any other id returns the SSO scheme string from a LoginConfig. The single
 * provider must supply the type the chosen branch casts to. Both branches fetch the dependency
 * again on each call.
 */
package app.devicepolicy;

import android.accounts.AccountManager;
import android.content.Context;

import checks.Intrinsics;
import auth.login2.LoginConfig;
import app.logging.Preconditions;

public final class LoginFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;

    public LoginFactory(inject.DependencyProvider dependencyProvider, int i) {
        this.id = i;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        switch (i) {
            case 0:
                Context context = (Context) dependencyProvider.get();
                Intrinsics.checkNotNullParameter("appContext", context);
                AccountManager accountManager = AccountManager.get(context);
                Intrinsics.checkNotNullExpressionValue("get(appContext)", accountManager);
                return accountManager;
            default:
                LoginConfig loginConfig = (LoginConfig) dependencyProvider.get();
                Intrinsics.checkNotNullParameter("loginConfig", loginConfig);
                String ssoScheme = loginConfig.getSsoScheme();
                Preconditions.checkNotNull(ssoScheme);
                return ssoScheme;
        }
    }
}
