package analytics

/**
 * The analytics DI module: its provider classes (event logger, event property mapper) dereference it and build their objects themselves.
 */
class AnalyticsModule
