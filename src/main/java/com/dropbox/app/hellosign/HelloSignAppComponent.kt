package com.dropbox.app.hellosign

import analytics.events.SinkHolder
import analytics.factory.AnalyticsProvider
import analytics4.AdjustEnvironment
import analytics4.DbxAdjustConfig
import analytics4.DbxAdjustTracker
import app.activity.ActivityCallbackFactory
import app.activity.BackStackCallbackFactory
import app.adjust.RealInstallReferrerInteractor
import app.coroutines.AppScope
import app.crashreport.CrashReportingStartupTask
import app.crashreport.RealCrashReporterWiring
import app.crashreport.RealCrashReportingSetup
import app.di.BugsnagConfigProvider
import app.di.ServiceBindings
import app.inject2.InstallReferrerFetcher
import app.session.RealUserComponentManager
import app.session.SkeletonUser
import app.session.UserComponent
import app.session.UserComponentManager
import app.signers.UserSetSource
import app.storage.InstallReferrerStorage
import app.tasks.Priority
import app.tasks.ItemSource
import app.tasks.PriorityTask
import app.tasks.TaskListener
import build.BuildInfo
import build.BuildType
import client.ClientComponent
import com.dropbox.common.skeleton.core.RealActionTimeChangedMonitor
import di.HelloSignModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's component, written as plain code: it constructs the app-scoped classes once and hands
 * them to the screens that look them up through `app.session`.
 */
interface HelloSignAppComponent : ClientComponent {

    class Impl(module: HelloSignModule, private val application: HelloSignApplication) : HelloSignAppComponent {

        override val userStore: UserSetSource = module.provideUserStore()

        override val callbackFactories: Set<ActivityCallbackFactory> = setOf(BackStackCallbackFactory())

        override val hub: SinkHolder = AnalyticsProvider.analyticsComponent

        /** This build runs against the development stand-ins, so it is a debug build. */
        val buildInfo = BuildInfo(BuildType.DEBUG, false)

        private val installReferrerInteractor = RealInstallReferrerInteractor(
            application,
            DbxAdjustTracker(
                DbxAdjustConfig(
                    environment = if (buildInfo.isDebugBuild) AdjustEnvironment.SANDBOX else AdjustEnvironment.PRODUCTION,
                ),
            ),
            InstallReferrerFetcher(application),
            InstallReferrerStorage(application),
        )

        override val startupTasks: Set<PriorityTask>
            get() = setOf(
                CrashReportingStartupTask(
                    RealCrashReportingSetup(RealCrashReporterWiring(BugsnagConfigProvider(), ServiceBindings()), application),
                ),
                RealActionTimeChangedMonitor(application, hub.getSink()),
                // The install referrer is read once, off the start path, and reported to Adjust.
                object : PriorityTask {
                    override val priority = Priority.LOW

                    override fun run() {
                        AppScope.launch { installReferrerInteractor.execute() }
                    }
                },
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
