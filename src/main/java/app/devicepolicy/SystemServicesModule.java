package app.devicepolicy;

/**
 * Module of the bindings read from {@link SystemServices} (package manager, resources, content
 * resolver, configuration, account manager). Its factories read everything from SystemServices,
 * so the module has no members of its own.
 */
public final class SystemServicesModule {
}
