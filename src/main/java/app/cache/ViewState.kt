package app.cache

/**
 * A value that the shared data cache stores, encodes and hands to its observers.
 */
interface ViewState
