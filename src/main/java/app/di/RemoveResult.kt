package app.di

/**
 * The DI module of the default analytics property provider; its provider class dereferences it and builds the provider itself.
 */
class RemoveResult
