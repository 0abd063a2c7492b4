package com.dropbox.app.hellosign

import app.api.SignatureRequestService
import app.config.ConfigProvider
import app.coroutines.UserCoroutineScope
import app.gating.AuthTalreRel
import app.gating.NoOpOverride
import app.hellosign.HelloSignSignatureRequestRepository
import app.model.UserState
import app.onboarding.OnboardingUserStateInteractor
import app.onboarding.RealOnboardingUserStateInteractor
import app.signature.home.HomeSignatureRequestsInteractor
import app.signature.home.SignatureRequestsStoreFactory
import app.talrerel.ScopedTalreRelProvider
import build.BuildInfo
import iap.launcher.IapUpgradeLauncher
import iap.upgrade.IapUpgradeNavigator
import kotlinx.coroutines.runBlocking
import sign.repository.AccountInfoRepository
import sign.repository.impl.HsAccountInfoRepository
import toggle.Toggle
import app.signature.state.SignatureRequestRepository as HomeSignatureRequests

/**
 * What the signed-in user's screens share, built once per user: the user as stored, the
 * e-signature API as that user, the request lists of home and the account usage.
 */
internal class UserServices(
    private val application: HelloSignApplication,
    private val authGraph: AuthGraph,
    buildInfo: BuildInfo,
    private val userId: String,
    private val scope: UserCoroutineScope,
    userGates: ScopedTalreRelProvider,
) {
    /** The stored user; the user component exists only while the store holds them. */
    val loggedInUser: UserState.LoggedInUser by lazy {
        checkNotNull(runBlocking { authGraph.chatStore.getUser() }?.takeIf { it.userId == userId }) { "No stored user $userId" }
    }

    /** Whether home also lists the requests waiting on the user's own signature. */
    val pendingYourSignatureGating: Toggle = AuthTalreRel(NoOpOverride(), buildInfo, userGates)

    val signatureRequestService: SignatureRequestService by lazy {
        HelloSignSignatureRequestRepository(
            authGraph.helloSignApi, loggedInUser, false, authGraph.eventTracker, application.cacheDir, ConfigProvider,
            pendingYourSignatureGating,
        )
    }

    val accountInfoRepository: AccountInfoRepository by lazy { HsAccountInfoRepository(signatureRequestService, scope) }

    val homeSignatureRequests: HomeSignatureRequests by lazy {
        HomeSignatureRequestsInteractor(scope, SignatureRequestsStoreFactory(signatureRequestService, scope), pendingYourSignatureGating)
    }

    val onboardingUserState: OnboardingUserStateInteractor by lazy { RealOnboardingUserStateInteractor(application, userId) }

    val iapNavigator: IapUpgradeLauncher = IapUpgradeNavigator()
}
