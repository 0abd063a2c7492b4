package app.pipeline

import app.viewmodel.InitializerBuilder

/**
 * A pipeline: its phases in the order they run, and whether it runs in development mode (a
 * subclass says; by default it does not).
 */
open class Pipeline<TSubject : Any, TContext : Any>(vararg phases: InitializerBuilder) {
    val phases: List<InitializerBuilder> = phases.toList()

    open val isDevelopmentMode: Boolean
        get() = false
}
