package app.providers

/**
 * The DI module of the environment config; its provider class dereferences it and wraps the environment storage itself.
 */
class EnvironmentConfigModule
