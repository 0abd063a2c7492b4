/*
 * Builds by hand the objects behind the upgrade screen for one signed-in user, and injects them
 * into the upgrade activity and its fragment. A single store client over the given HTTP client
 * serves both the plan lookups and the subscription verification. One plan repository feeds both
 * storefront fetchers of the purchase manager. That manager is built lazily and shared with the
 * price-label interactor. Each fragment injected through create() gets a view model factory that
 * reaches these lazy objects only through providers.
 */
package app.iap

import analytics.events.EventTracker
import analytics4.AdjustTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics3.AnalyticsImpl
import app.coroutines.DefaultDispatcherSet
import app.coroutines.UserCoroutineScope
import app.envconfig.EnvConfigAccessors
import app.hosts.Hosts
import app.iap.upgrade.DependencyFactory
import app.iap.upgrade.IapUpgradeViewModel
import app.model.UserState
import app.nav.FileRequestStarter
import app.nav.MobileRequestStarter
import app.upgrade.UpgradePlanInteractor
import billing.BillingClientWrapper
import billing.BillingDelegate
import billing3.MobilePlansStoreClient
import build.BuildInfo
import client.ViewModelProviderMap
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeFragment
import iap.mobileplans.GoogleSubscriptionVerifier
import iap.mobileplans.RealMobilePlanRepository
import iap.mobileplans.RealMobilePlansStorefrontFetcher
import iap.mobileplans.RealProductListProvider
import iap.mobileplans.SubscribedProductFetcher
import javax.inject.Provider
import okhttp3.OkHttpClient
import rpc.RawClient
import sign.repository.AccountInfoRepository

/**
 * The upgrade screen's graph for one signed-in user, written as plain code: plans and upgrades
 * through the API's store routes, purchases through Play Billing, and the screen's view model.
 */
class IapUpgradeGraph(
    context: Context,
    private val user: () -> UserState.LoggedInUser,
    private val eventTracker: EventTracker,
    private val adjustTracker: AdjustTracker,
    private val accountInfo: Provider<AccountInfoRepository>,
    private val buildInfo: BuildInfo,
    scope: UserCoroutineScope,
    httpClient: OkHttpClient,
    /** The app's device info, whose device id the startup sets; the store requests send it. */
    private val envInfo: EnvConfigAccessors,
) : HsIapUpgradeActivityComponent, AccountRecord.Factory {
    /**
     * The application context is kept instead of the given one, so the graph does not hold on to a
     * shorter-lived context.
     */
    private val app = context.applicationContext
    /**
     * One dispatcher set is shared by the purchase manager and the price-label interactor.
     */
    private val dispatchers = DefaultDispatcherSet()
    /**
     * Store requests always go to the production host with the env info's user agent; the third
     * argument is null.
     */
    private val storeClient = MobilePlansStoreClient(RawClient(httpClient, Hosts.production, null, envInfo.getUserAgent()))
    /**
     * The repository runs in the user's coroutine scope, so its work is tied to that scope.
     */
    private val plans = RealMobilePlanRepository(RealProductListProvider(MobileRequestStarter(storeClient), envInfo), scope)

    /** The purchase manager; the user's email is read when it is first needed. */
    val billingActions: BillingActions by lazy {
        // A single analytics wrapper is given both to the manager and to the billing client
        // wrapper.
        val analytics = AnalyticsImpl(eventTracker)
        IapManagerBuilder().apply {
            setAnalyticsLogger(analytics)
            setDispatchers(dispatchers)
            setGoogleBillingManager(BillingDelegate(BillingClientWrapper(app, analytics)))
            // user() runs here, inside the lazy block, so the user is read when billingActions is
            // first used, not when the graph is built.
            setMobilePlanUpgrader(GoogleSubscriptionVerifier(FileRequestStarter(storeClient, envInfo, user())))
            setStorefrontProductFetcher(RealMobilePlansStorefrontFetcher(plans))
            // Both storefront fetchers share the one plan repository built above.
            setStorefrontSubscribedProductFetcher(SubscribedProductFetcher(plans))
        }.build()
    }

    /** The plan's price label, for the upgrade screen and settings. */
    val upgradePlanInteractor by lazy { UpgradePlanInteractor(billingActions, dispatchers) }

    override fun inject(activity: HsIapUpgradeActivity) {
        activity.injectedFactory = buildInfo
    }

    /**
     * Each call returns a new component, but the lazy objects it reaches stay shared by every
     * fragment of this graph.
     */
    override fun create(): AccountRecord = object : AccountRecord {
        override fun inject(fragment: HsIapUpgradeFragment) {
            // The lambdas defer billingActions and upgradePlanInteractor until the factory calls
            // get() on them.
            val viewModel = DependencyFactory(
                Provider { eventTracker },
                Provider { billingActions },
                accountInfo,
                Provider { upgradePlanInteractor },
                Provider { adjustTracker },
            )
            // The map has one entry, so this factory can only create IapUpgradeViewModel. Each
            // request calls viewModel.get() and casts the result.
            fragment.viewModelFactory = AuthState(object : ViewModelProviderMap.ViewModelFactory {
                override val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>> =
                    mapOf(IapUpgradeViewModel::class.java to Provider { viewModel.get() as ViewModel })
            })
        }
    }
}
