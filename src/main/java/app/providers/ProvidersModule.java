package app.providers;

/**
 * The module behind the account-manager factories in auth.di; they check that it is present
 * before they build.
 */
public final class ProvidersModule {
}
