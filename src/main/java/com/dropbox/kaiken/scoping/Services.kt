package com.dropbox.kaiken.scoping

/** Marker for the services that live as long as the application. */
interface AppServices

/** Marker for the services of one signed-in user. */
interface UserServices

/** Hands out the application's services; the Application implements it. */
interface AppServicesProvider {
    fun provideAppServices(): AppServices
}

/** Hands out the app services and, for a signed-in user, that user's services. */
interface ScopedServicesProvider : AppServicesProvider {
    fun provideUserServicesOf(userId: String): UserServices?
}

/** Resolves the object that supplies an injector's dependencies (app or user services). */
fun interface DependencyProviderResolver {
    fun resolveDependencyProvider(): Any
}
