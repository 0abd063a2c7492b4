package billing;

/**
 * The DI module of the default analytics property provider; its provider class dereferences it
 * and builds the provider itself. (The top-level functions of SqliteUtilsKt.kt compile to
 * SqliteUtilsKtKt, so the two don't clash.)
 */
public final class SqliteUtilsKt {
}
