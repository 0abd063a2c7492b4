package app.di

/**
 * The analytics DI module: its provider classes (Amplitude config, proxy URL) dereference it and build their objects themselves.
 */
class AccountRecord
