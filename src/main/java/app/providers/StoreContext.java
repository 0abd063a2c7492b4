package app.providers;

/**
 * The module behind StoreProvider's data cache binding; the provider checks that it is present
 * before it builds the cache.
 */
public final class StoreContext {
}
