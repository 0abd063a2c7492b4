/*
 * Builds the feedback injector by casting the dependency provider returned by the resolver to
 * NoAuthUserDependencies and wrapping it in NonNullNoAuthFeedbackComponent.
 */
package com.dropbox.common.android.feedback.view.v1

import app.bugreport.NoAuthUserDependencies
import com.dropbox.kaiken.Injector
import com.dropbox.kaiken.runtime.InjectorFactory
import com.dropbox.kaiken.scoping.DependencyProviderResolver

internal class FeedbackStateInjectorFactory(
    private val resolver: DependencyProviderResolver
) : InjectorFactory<Injector> {

    /**
     * The cast throws ClassCastException if the resolved provider is of another type.
     */
    override fun createInjector(): Injector = NonNullNoAuthFeedbackComponent(
        resolver.resolveDependencyProvider() as NoAuthUserDependencies
    )
}
