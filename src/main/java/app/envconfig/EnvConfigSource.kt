package app.envconfig

/**
 * The DI module of the environment config; its provider class dereferences it and builds the
 * config from the context, app key, build info and hosts itself.
 */
class EnvConfigSource
