package app.factory

/**
 * Marker for the app-scoped holder of the Android Configuration (see [ConfigurationHolder]).
 */
interface ConfigurationProvider
