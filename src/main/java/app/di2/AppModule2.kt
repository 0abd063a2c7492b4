package app.di2

/**
 * The account DI module: its provider classes (account interactor, account adapter) dereference it and build their objects themselves.
 */
class AppModule2
