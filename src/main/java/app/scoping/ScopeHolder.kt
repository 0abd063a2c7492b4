package app.scoping

/**
 * Holds the dependencies of one scope for the classes that extend it. Written from its callers.
 */
open class ScopeHolder(val dependencies: Scope.Dependencies)
