/*
 * Builds the feedback screen's dependencies from the app's event sink, build info, HTTP client and
 * device info accessors, and exposes them through three provider interfaces. createComponent maps
 * RealFeedbackViewModel's class to a creator that builds the view model from its state, the shared
 * feedback manager and a new ApiFeedbackSender. The sender uses envConfig, envInfo and client,
 * which are lazy and so are built on first read. inject gives each FeedbackFragment the same
 * urlProvider the view models receive.
 */
package com.dropbox.app.hellosign

import analytics.events.EventSink
import android.app.Application
import android.os.Build
import api.ApiV2Client
import app.bugreport.BugReportViewState
import app.bugreport.NoAuthUserDependencies
import app.envconfig.EnvConfigAccessors
import app.request.FeedbackManager
import app.build.BuildConfig
import app.coroutines.AppScope
import app.di.NoOpLifecycleListener
import app.envconfig.EnvConfig
import app.hosts.Hosts
import app.request.ApiFeedbackSender
import app.request.FeedbackManagerImpl
import app.request.FeedbackUrlProvider
import build.BuildInfo
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.common.android.feedback.view.v2.FeedbackFragment
import feedback.viewmodel.FeedbackComponentProvider
import feedback.viewmodel.FeedbackFragmentInjector
import feedback.viewmodel.RealFeedbackViewModel
import okhttp3.OkHttpClient
import rpc.RawClient

/**
 * The feedback screen's part of the app graph: its view model, which sends reports to the v2 API's
 * feedback route, and the help links. [envInfo] is the app's device info.
 */
internal class FeedbackGraph(
    private val app: Application, private val sink: EventSink, private val buildInfo: BuildInfo, private val httpClient: OkHttpClient,
    private val envInfo: EnvConfigAccessors,
) :
    FeedbackComponentProvider.ParentComponent, FeedbackFragmentInjector, NoAuthUserDependencies {
    /**
     * One instance, shared by fragment injection and every view model this graph creates.
     */
    override val urlProvider: FeedbackUrlProvider = NoOpLifecycleListener()
    /**
     * Created once with the graph and bound to AppScope, so every view model from createComponent
     * shares it.
     */
    override val feedbackManager: FeedbackManager = FeedbackManagerImpl(AppScope)
    override val analyticsLogger: EventSink get() = sink
    override val apiClient: EnvConfigAccessors get() = envInfo
    /**
     * Reading this property builds envConfig on first access.
     */
    override val authStore: EnvConfig get() = envConfig
    /**
     * Built once, against production hosts, with the user agent read at that first access.
     */
    override val client by lazy { ApiV2Client(RawClient(httpClient, Hosts.production, null, envInfo.getUserAgent())) }

    /** The app's build and device as the feedback report states them. */
    private val envConfig by lazy {
        // Hosts come from production whatever the build type; only the build label and the debug
        // flag follow buildInfo.
        val h = Hosts.production
        // For example, a debug build gives "debug" and true here, and a release build gives
        // "release" and false.
        EnvConfig(
            h.apiServer, h.debugServer, h.contentServer, h.webServer, h.notifyServer, h.photoContentServer, h.boltServer,
            h.thunderServer, h.beaconServer, h.cameraUploadApiServer, h.cameraUploadContentServer, BuildConfig.AppKey, "",
            if (buildInfo.isDebugBuild) "debug" else "release", envInfo.getLocale(), envInfo.getUserAgent(), Build.MANUFACTURER,
            Build.MODEL, Build.VERSION.RELEASE, null, app.resources.displayMetrics.densityDpi.toString(), "0",
            app.applicationInfo.loadLabel(app.packageManager).toString(), envInfo.getUserAgent(), null,
            buildInfo.isDebugBuild, false,
        )
    }

    /**
     * Each call returns a new provider and map, but all of their creators share this graph's
     * manager, client and envConfig.
     */
    override fun createComponent(): FeedbackComponentProvider = object : FeedbackComponentProvider {
        // The map's value type is fixed to MavericksState, so the creator typed on
        // BugReportViewState has to be cast to fit.
        @Suppress("UNCHECKED_CAST")
        override val viewModelCreators: Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>> = mapOf(
            RealFeedbackViewModel::class.java to ViewModelCreator<BugReportViewState> { state ->
                RealFeedbackViewModel(state, feedbackManager, ApiFeedbackSender(envConfig, envInfo, client), app, sink, urlProvider)
            } as ViewModelCreator<MavericksState>,
        )
    }

    override fun inject(fragment: FeedbackFragment) {
        fragment.urlProvider = urlProvider
    }
}
