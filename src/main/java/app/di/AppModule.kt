package app.di

/**
 * The app-wide DI module: its provider classes (server URL, shared account keys and stores) dereference it and build their objects themselves.
 */
class AppModule
