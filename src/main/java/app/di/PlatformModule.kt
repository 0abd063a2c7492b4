package app.di

/**
 * The DI module of the user agent; its provider class dereferences it and picks the user agent by build type.
 */
class PlatformModule
