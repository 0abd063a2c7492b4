package icons

/**
 * The DI module of the shared HTTP client; its provider class dereferences it and returns the client itself.
 */
class IconModule
