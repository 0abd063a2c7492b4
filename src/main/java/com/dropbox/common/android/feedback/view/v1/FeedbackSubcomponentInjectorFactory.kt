/*
 * Builds the feedback injector by casting the dependency provider returned by the resolver to
 * AuthUserDependencies and wrapping it in NonNullAuthFeedbackComponent.
 */
package com.dropbox.common.android.feedback.view.v1

import app.bugreport.AuthUserDependencies
import com.dropbox.kaiken.Injector
import com.dropbox.kaiken.runtime.InjectorFactory
import com.dropbox.kaiken.scoping.DependencyProviderResolver

internal class FeedbackSubcomponentInjectorFactory(
    private val resolver: DependencyProviderResolver
) : InjectorFactory<Injector> {

    /**
     * The cast throws ClassCastException when the resolved provider is not AuthUserDependencies.
     */
    override fun createInjector(): Injector = NonNullAuthFeedbackComponent(
        resolver.resolveDependencyProvider() as AuthUserDependencies
    )
}
