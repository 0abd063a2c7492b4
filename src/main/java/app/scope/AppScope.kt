package app.scope

/**
 * Scope marker for objects that live as long as the application: `@SingleIn(AppScope::class)`.
 */
abstract class AppScope private constructor()
