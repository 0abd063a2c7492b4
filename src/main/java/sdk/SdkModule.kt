package sdk

/**
 * The DI module of the minimum SDK level; its provider class dereferences it and returns the level itself.
 */
class SdkModule
