package di

/**
 * The DI module of the restrictions helper; its provider class dereferences it and reads the helper from the device component.
 */
class AccountRecord
