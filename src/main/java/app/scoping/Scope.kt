package app.scoping

/**
 * A dependency scope of the app. Written from its callers: a scope's dependencies are a marker
 * type that each scope's own dependencies interface extends.
 */
interface Scope {
    interface Dependencies
}
