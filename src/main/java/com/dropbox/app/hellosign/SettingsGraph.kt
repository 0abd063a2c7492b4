/*
 * Builds the settings screen's view model and fills its fragment. Both draw on the services given
 * to the constructor, plus the user and account info that HomeGraph passes on each call.
 */
package com.dropbox.app.hellosign

import analytics.events.EventTracker
import app.auth4.AuthService
import app.auth5.AuthActivityLauncher
import app.dialog2.SuspendTask
import app.factory.ResourcesLocaleUtils
import app.factory.UrlLocalizationUtilsImpl
import app.feedback.FeedbackLauncher
import app.iap.BillingActions
import app.model.UserState
import app.requestdetails.HsSettingsViewModel
import app.requestdetails.HsSettingsViewState
import app.upgrade.UpgradePlanInteractor
import build.BuildInfo
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksState
import com.dropbox.hellosign.home.impl.view.HsSettingsFragment
import iap.launcher.IapUpgradeLauncher
import notification.GooglePlayAvailabilityChecker
import notification.RealFirebaseTokenExtractor
import sign.repository.AccountInfoRepository

/**
 * The settings screen's part of home's component ([HomeGraph]): the fragment's fields and the
 * creator of its view model. Log out unregisters the user's push token, then signs out.
 */
internal class SettingsGraph(
    private val application: HelloSignApplication,
    private val buildInfo: BuildInfo,
    private val authService: AuthService,
    private val eventTracker: EventTracker,
    private val billing: BillingActions,
    private val upgradePlanInteractor: UpgradePlanInteractor,
    private val notificationTokenInteractor: SuspendTask,
    private val feedbackLauncher: FeedbackLauncher,
) {
    /**
     * Read once when the graph is built; orEmpty turns a missing versionName into an empty string,
     * and every settings view model gets this value.
     */
    private val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()

    /**
     * The returned creator casts the state it gets to HsSettingsViewState. On each call it builds
     * a new view model with a new Firebase token extractor.
     */
    fun viewModelCreator(user: UserState.LoggedInUser, accountInfo: AccountInfoRepository) = ViewModelCreator<MavericksState> {
        HsSettingsViewModel(
            it as HsSettingsViewState, authService, user, versionName, eventTracker, accountInfo, billing, upgradePlanInteractor,
            RealFirebaseTokenExtractor(GooglePlayAvailabilityChecker(application)), notificationTokenInteractor, buildInfo,
        )
    }

    /**
     * Sets the fragment's fields each time it is injected, with a new activity launcher and new
     * URL localization utilities per call.
     */
    fun inject(fragment: HsSettingsFragment, user: UserState.LoggedInUser, iapNavigator: IapUpgradeLauncher) {
        fragment.authNavigator = AuthActivityLauncher()
        fragment.feedbackLauncher = feedbackLauncher
        fragment.helloSignUser = user
        fragment.iapNavigator = iapNavigator
        fragment.buildInfo = buildInfo
        fragment.urlLocalizationUtils = UrlLocalizationUtilsImpl(ResourcesLocaleUtils(application.resources))
    }
}
