package com.dropbox.common.skeleton.core

import analytics.events.HubProvider
import analytics.events.SinkHolder
import android.app.Application
import app.activity.ActivityCallbackFactory
import app.session.UserAppComponent
import app.session.UserComponent
import client.ClientComponent
import com.dropbox.kaiken.scoping.AppServices

/**
 * Application base: builds the app component in onCreate and exposes it, with one component per
 * signed-in user, to the lookups in `app.session` (the application is the outermost
 * ScopedComponent), and the analytics hub to `getAnalyticsProvider`.
 */
abstract class BaseSkeletonApplication : Application(), UserAppComponent, HubProvider {

    private lateinit var clientComponent: ClientComponent

    /** Builds the app component; called once from onCreate. */
    abstract fun createComponent(): ClientComponent

    val appComponent: ClientComponent
        get() = clientComponent

    override fun onCreate() {
        super.onCreate()
        clientComponent = createComponent()
    }

    /** The app component first, then the component of every signed-in user. */
    override val component: Any
        get() = listOf<Any>(clientComponent) + clientComponent.userComponentManager.getUserComponents()

    override val callbackFactories: Set<ActivityCallbackFactory>
        get() = clientComponent.callbackFactories

    override fun provideAppServices(): AppServices = clientComponent

    override fun getHub(): SinkHolder = clientComponent.hub

    override fun provideUserServicesOf(userId: String): UserComponent? =
        clientComponent.userComponentManager.getUserComponent(userId)
}
