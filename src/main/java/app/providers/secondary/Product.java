package app.providers.secondary;

/**
 * The object this package's {@link SingletonProvider} hands out, a new one on every call; its callers read no
 * members of it.
 */
public final class Product {
}
