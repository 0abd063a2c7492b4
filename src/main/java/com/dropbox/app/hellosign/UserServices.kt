package com.dropbox.app.hellosign

import app.api.SignatureRequestService
import app.coroutines.UserCoroutineScope
import app.gating.AuthTalreRel
import app.gating.NoOpOverride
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
import toggle.Toggle
import app.signature.state.SignatureRequestRepository as HomeSignatureRequests

/**
 * What the signed-in user's screens share, built once per user: the user as stored, home's
 * request lists over the user's signature request service, onboarding and the upgrade route.
 */
internal class UserServices(
    private val application: HelloSignApplication,
    private val authGraph: AuthGraph,
    buildInfo: BuildInfo,
    private val userId: String,
    private val scope: UserCoroutineScope,
    userGates: ScopedTalreRelProvider,
    private val signatureRequestService: SignatureRequestService,
) {
    /** The stored user; the user component exists only while the store holds them. */
    val loggedInUser: UserState.LoggedInUser by lazy {
        checkNotNull(runBlocking { authGraph.chatStore.getUser() }?.takeIf { it.userId == userId }) { "No stored user $userId" }
    }

    /** Whether home also lists the requests waiting on the user's own signature. */
    val pendingYourSignatureGating: Toggle = AuthTalreRel(NoOpOverride(), buildInfo, userGates)

    val homeSignatureRequests: HomeSignatureRequests by lazy {
        HomeSignatureRequestsInteractor(scope, SignatureRequestsStoreFactory(signatureRequestService, scope), pendingYourSignatureGating)
    }

    val onboardingUserState: OnboardingUserStateInteractor by lazy { RealOnboardingUserStateInteractor(application, userId) }

    val iapNavigator: IapUpgradeLauncher = IapUpgradeNavigator()
}
