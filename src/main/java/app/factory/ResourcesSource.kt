package app.factory

/**
 * Marker for the app-scoped holder of the Android Resources (see [ResourcesProvider]).
 */
interface ResourcesSource
