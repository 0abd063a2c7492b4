package app.di

/**
 * A module that supplies one value on each get().
 */
interface ValueProvider {
    fun get(): Any
}
