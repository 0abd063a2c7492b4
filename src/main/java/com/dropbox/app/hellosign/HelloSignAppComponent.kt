package com.dropbox.app.hellosign

import analytics.events.SinkHolder
import analytics.factory.AnalyticsProvider
import app.activity.ActivityCallbackFactory
import app.activity.BackStackCallbackFactory
import app.coroutines.AppScope
import app.session.RealUserComponentManager
import app.session.SkeletonUser
import app.session.UserComponent
import app.session.UserComponentManager
import app.signers.UserSetSource
import app.tasks.ItemSource
import app.tasks.PriorityTask
import app.tasks.TaskListener
import client.ClientComponent
import com.dropbox.common.skeleton.core.RealActionTimeChangedMonitor
import di.HelloSignModule
import kotlinx.coroutines.Dispatchers

/**
 * The app's component, written as plain code: it constructs the app-scoped classes once and hands
 * them to the screens that look them up through `app.session`.
 */
interface HelloSignAppComponent : ClientComponent {

    class Impl(module: HelloSignModule, private val application: HelloSignApplication) : HelloSignAppComponent {

        override val userStore: UserSetSource = module.provideUserStore()

        override val callbackFactories: Set<ActivityCallbackFactory> = setOf(BackStackCallbackFactory())

        override val hub: SinkHolder = AnalyticsProvider.analyticsComponent

        override val startupTasks: Set<PriorityTask>
            get() = setOf(
                RealActionTimeChangedMonitor(application, hub.getSink()),
            )

        override val userComponentManager: UserComponentManager by lazy {
            RealUserComponentManager(UserFactory(), AppScope, Dispatchers.Main, userStore)
        }

        /** One component per signed-in user; its listeners start and stop with that user. */
        private inner class UserImpl(override val user: SkeletonUser) : UserComponent, ItemSource {
            override val items: Set<TaskListener> = setOf()
        }

        private inner class UserFactory : UserComponent.UserComponentFactory {
            override fun createUserComponent(user: SkeletonUser): UserComponent = UserImpl(user)
        }
    }
}
