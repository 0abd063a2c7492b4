package app.di

/**
 * The name of a service that a module provides; two names are equal when their strings are.
 */
data class ServiceName(val name: String)
