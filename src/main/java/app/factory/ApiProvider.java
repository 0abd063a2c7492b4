/*
 * Supplies one of three bindings chosen by kind. Kind 0 builds ResourcesLocaleUtils from the
 * provided Resources, kind 1 builds GoogleSubscriptionVerifier from the provided ProfileLoader,
 * and any other kind returns Boolean.FALSE. source must match the kind: a DependencyProvider for 0
 * and 1 and a FlagsModule otherwise, or the cast throws ClassCastException.
 */
package app.factory;

import di.FlagsModule;

import iap.mobileplans.GoogleSubscriptionVerifier;

import providers.DependencyProvider;

import subscriptions.ProfileLoader;

import checks.Intrinsics;

import android.content.res.Resources;

public final class ApiProvider implements inject.Provider {
    // Selects which binding get() provides.
    public final int kind;
    private final Object source;

    public ApiProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // inject.Provider
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Resources res = (Resources) ((DependencyProvider) obj).get();
                return new ResourcesLocaleUtils(res);
            case 1:
                ProfileLoader upgradeMobilePlanRequests = (ProfileLoader) ((DependencyProvider) obj).get();
                Intrinsics.checkNotNull("upgradeMobilePlanRequests", upgradeMobilePlanRequests);
                return new GoogleSubscriptionVerifier(upgradeMobilePlanRequests);
            // The module source is dereferenced first, so a null source fails with
            // NullPointerException even though the result is the constant Boolean.FALSE.
            default:
                ((FlagsModule) obj).getClass();
                return Boolean.FALSE;
        }
    }
}
