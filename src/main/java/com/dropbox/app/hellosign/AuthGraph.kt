/*
 * Builds, once per instance, the objects sign-in depends on, and exposes them as properties and
 * two factory methods. Analytics events go through eventTracker, which forwards each logged event
 * to an Amplitude logger and to the given sink. Two kinds of device account are kept in one
 * AccountKeyStore behind a DataCache that encodes them with Moshi, and the master and app account
 * repositories both read through that cache. The account client uses httpClient, while the
 * e-signature API uses a ktor OkHttp-engine client wrapped by a refreshing client that takes
 * tokens from the user store. A caller builds the account repository with repository() and then
 * passes it to authService(). SignInComponent merges an auth component with the account picker
 * subcomponent.
 */
package com.dropbox.app.hellosign

import account.AccountKeyStore
import account.RealAccountRepository
import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.MasterAccount
import account.maker.MasterAccountFactory
import account.maker.LogcatAccountEventLogger
import account.maker.RealAccountMakerInteractor
import account.maker.RealAccountMakerInteractor2
import account.manager.LockedAccountManager
import analytics.events.EventBase
import analytics.events.EventSink
import analytics.events.EventTracker
import analytics4.DbxAdjustTracker
import android.accounts.AccountManager
import android.content.Context
import app.accounts.AccountsResult
import app.accounts.codec.MasterAccountCodecImpl
import app.analytics2.DefaultAccountEventLogger
import app.analytics2.DefaultEventLogger
import app.analytics4.EventPropertyMapper
import app.analytics5.PapEventLogger
import app.analytics6.AnalyticsEventBuilder
import app.analytics6.ApplicationInfoProvider
import app.analytics6.DefaultPropertyProvider
import app.analytics6.DeviceInfoProvider
import app.analytics6.EmptyPropertyProvider
import app.analytics6.NoForeignAccountProvider
import app.analytics7.AmplitudeEventLogger
import app.analytics7.AmplitudeIdentityTracker
import app.auth.PkceAuthStarter
import app.auth.TokenClientFactory
import app.auth11.RealAuthUserProvider
import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder
import app.battery.BatteryMonitor
import app.cache.DataCache
import app.cache.MemoryCache
import app.cache.SharedDataKey
import app.cache.StoreConfigBuilder
import app.config.ConfigProvider
import app.coroutines.AppScope
import app.coroutines.DefaultDispatcherSet
import app.devicepolicy.TimingSourceImpl
import app.di2.ValueConverter
import app.envconfig.AndroidDeviceInfo
import app.factories.NotificationStatusChecker
import app.hosts.Hosts
import app.login.client.RealAccountClient
import app.account.convert.HelloSignAccountMapper
import app.providers.EnvironmentConfigProvider
import app.signers.LoggedInUserMapper
import app.signers.UserSetSource
import app.usage.BuildFlags
import account2.HelloSignAuthenticator
import account2.RealHelloSignAccountRepository
import auth.login2.LoginConfig
import auth.ui.AuthComponent
import auth3.RemoteBroadcastManager
import build.BuildInfo
import com.amplitude.api.Amplitude
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.common.account_maker.interactor.RealMasterAccount
import com.dropbox.common.account_selection.wiring.AccountSelectionSubcomponent
import com.dropbox.common.account_selection.wiring.RealAccountSelectionSubcomponent
import api.client.ClientConfig
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import com.dropbox.hellosign.auth.api.dorrara.model.HelloSignAppAccount
import com.dropbox.hellosign.auth.api.dorrara.model.HelloSignAppAccountJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import di.RealEmmHelper
import di.RestrictionsHelper
import dorrara.repository.RealAccountMakerRepository
import hellosign.api.internal.RealHelloSignApi
import hellosign.api.internal.RealHelloSignAuthorizationApi
import hellosign.auth.store.HsUserStoreTokenStorage
import hellosign.auth.store.RealAccountManagerHsUserStore
import hellosign.auth.store.RealHsUserStore
import hellosign.auth.store.RealSharedPreferencesUserStore
import hellosign.auth2.RefreshingHttpClient
import hellosign.auth2.createClient
import hellosign.userleap.RealHsUserLeapManager
import hellosign.userleap.SharedPreferencesUserLeapStorage
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import providers.SprigSurveyClient

/**
 * The sign-in service and what it rests on, built once for the app: the analytics tracker, the
 * accounts stored on the device, the user store and the e-signature API clients.
 */
internal class AuthGraph(context: Context, val buildInfo: BuildInfo, sink: EventSink) {
    /**
     * Throws ClassCastException if the application context is not an Application. The given
     * context itself is not stored.
     */
    private val app = context.applicationContext as android.app.Application
    /**
     * This one private preferences file backs both the survey storage and the shared-preferences
     * user store.
     */
    private val prefs = app.getSharedPreferences("hellosign_auth", Context.MODE_PRIVATE)
    /**
     * Shared by the survey manager, the account-manager user store and every authenticator that
     * authService() builds.
     */
    private val dispatchers = DefaultDispatcherSet()
    /**
     * Read once at construction. A null versionName becomes an empty string, which is then passed
     * as the version to both API client setups.
     */
    private val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()

    /** The one OkHttp client (connection pool and threads) of the app's API clients. */
    val httpClient = OkHttpClient()

    /**
     * PapEventLogger gets an EventPropertyMapper built from six property sources.
     * Amplitude.getInstance() returns the library's default instance, so the same instance is used
     * here, twice in this block and again in repository().
     */
    private val amplitudeTracker = AmplitudeEventLogger(
        BuildFlags(buildInfo),
        PapEventLogger(
            Amplitude.getInstance(),
            EventPropertyMapper(
                EmptyPropertyProvider(),
                ApplicationInfoProvider(buildInfo, AndroidDeviceInfo(app), app, app.packageManager),
                DefaultPropertyProvider(),
                DeviceInfoProvider(AndroidDeviceInfo(app), TimingSourceImpl(), BatteryMonitor(), app),
                NoForeignAccountProvider(),
                AnalyticsEventBuilder(),
            ),
        ),
        Amplitude.getInstance(),
    )

    /** Each event goes to Amplitude and to the app's analytics logger, which the debug log store reads. */
    val eventTracker: EventTracker = object : EventTracker by amplitudeTracker {
        // Only logEvent is overridden, so every other EventTracker method reaches amplitudeTracker
        // alone. Amplitude is called first, so an exception from it means the event is not sent to
        // the sink.
        override fun logEvent(event: EventBase) {
            amplitudeTracker.logEvent(event)
            sink.send(event)
        }
    }

    // Accounts on the device: the partner's master accounts and this app's accounts, one key store.
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(AuthHeaderBuilder::class.java, "type")
                .withSubtype(Oauth2AccessToken::class.java, "com.dropbox.base.http.OAuth2AccessToken")
                .withSubtype(AccessTokenPair::class.java, "com.dropbox.base.http.AccessTokenPair"),
        )
        .add(KotlinJsonAdapterFactory())
        .build()
    /**
     * The names of these two keys are the only data keys given to the key store, and the cache
     * registers one codec for each key.
     */
    private val masterKey = SharedDataKey(RealMasterAccount::class.java, "master_account")
    private val appKey = SharedDataKey(HelloSignAppAccount::class.java, "app_account")
    /**
     * AccountManager calls go through a wrapper holding a ReentrantLock. This app's package name
     * is passed both on its own and as a one-element set.
     */
    private val keyStore = AccountKeyStore(
        LockedAccountManager(AccountManager.get(app), ReentrantLock()), TimingSourceImpl(),
        setOf(masterKey.name, appKey.name), RemoteBroadcastManager(app), ACCOUNT_TYPE,
        DefaultAccountEventLogger(sink), app.packageName, setOf(app.packageName),
    )

    /**
     * Joins the key store, the codecs registered per key and a MemoryCache. Its events go to the
     * same sink as the key store's logger.
     */
    @Suppress("UNCHECKED_CAST")
    private val cache = DataCache(
        keyStore,
        StoreConfigBuilder().apply {
            configure {
                register(masterKey, MasterAccountCodecImpl(moshi.adapter(RealMasterAccount::class.java)))
                // The unchecked casts present the app account's Moshi adapter as an encoder of
                // HelloSignAppAccount. They hold only while values stored under appKey are of that
                // class.
                register(appKey, ValueConverter(HelloSignAppAccountJsonAdapter(moshi) as JsonAdapter<app.cache.ViewState>) as app.cache.Encoder<HelloSignAppAccount>)
            }
        }.build(),
        MemoryCache(),
        sink,
    )

    /**
     * The repository wants a SharedDataKey of MasterAccount, but the key is typed on
     * RealMasterAccount. The cast relies on the values stored under masterKey being
     * RealMasterAccount, which is what its registered codec decodes.
     */
    @Suppress("UNCHECKED_CAST")
    val masterAccounts = RealAccountRepository(cache, keyStore, masterKey as SharedDataKey<MasterAccount>, DefaultEventLogger(sink))
    /**
     * Uses the same cache, key store and sink as masterAccounts, keyed by appKey.
     */
    val appAccounts = RealAccountRepository(cache, keyStore, appKey, DefaultEventLogger(sink))

    // The development key pair, as the debug build's client configuration gives it.
    val appKeyPair = AppKeyPair("YOUR_APP_KEY", "YOUR_APP_SECRET")
    /**
     * The host is supplied as a lambda that returns Hosts.production.
     */
    private val accountClient = RealAccountClient(httpClient, { Hosts.production }, appKeyPair, null)

    /** The survey scheduler; also the screens' periodic task scheduler. */
    val userLeapManager = RealHsUserLeapManager(
        app, SPRIG_ENVIRONMENT_ID, SprigSurveyClient(), AppScope, dispatchers, SharedPreferencesUserLeapStorage(prefs), buildInfo,
    )

    // The e-signature API: a base client for the token calls and one that carries the user's tokens.
    private val endpoints = EnvironmentConfigProvider(ConfigProvider)
    /**
     * Serves the authorization calls directly and is the base client that refreshingClient wraps.
     */
    private val baseClient = createClient(OkHttp.create(), version, emptySet())
    /**
     * Combines an account-manager store and a shared-preferences store. tokenStorage and every
     * repository() result use this same instance.
     */
    val chatStore = RealHsUserStore(
        RealAccountManagerHsUserStore(AccountManager.get(app), dispatchers),
        RealSharedPreferencesUserStore(prefs),
    )
    private val tokenStorage = HsUserStoreTokenStorage(chatStore)
    /**
     * Sends requests through baseClient, with tokens from tokenStorage and endpoints from the
     * environment config. helloSignApi and authService() use this one instance, so they share one
     * token source.
     */
    private val refreshingClient = RefreshingHttpClient(tokenStorage, endpoints, emptySet(), baseClient)

    /** The e-signature API as the stored user. */
    val helloSignApi by lazy {
        // Built on first read, for example by the first authService() call, and reused afterwards.
        // Kotlin's default lazy mode is synchronized, so concurrent first reads still get one
        // instance.
        RealHelloSignApi(refreshingClient.httpClient3, tokenStorage, RealHelloSignAuthorizationApi(baseClient.httpClient, endpoints))
    }

    /**
     * accountClient fills three constructor slots of the repository. appAccounts is passed both
     * inside RealAccountMakerInteractor2 and directly.
     */
    internal val accountMaker = RealAccountMakerInteractor(
        RealAccountMakerInteractor2(masterAccounts, appAccounts),
        appAccounts,
        RealAccountMakerRepository(accountClient, accountClient, accountClient, HelloSignAccountMapper(), MasterAccountFactory()),
        LogcatAccountEventLogger(),
    )

    /** The account picker's subcomponent, over the same accounts. */
    @Suppress("UNCHECKED_CAST")
    val accountSelection = RealAccountSelectionSubcomponent(
        accountMaker as AccountDataSource<Account2>, RealEmmHelper(app, RestrictionsHelper(RestrictionsHelper.RestrictionsManagerSource(app))), LoginConfig(),
    )

    /**
     * Each call builds a new repository. Only the user set source changes between calls; every
     * other part comes from this graph.
     */
    fun repository(userStore: UserSetSource) = RealHelloSignAccountRepository(
        accountMaker,
        chatStore, eventTracker, userLeapManager, BuildFlags(buildInfo), AmplitudeIdentityTracker(Amplitude.getInstance()),
        userStore, LoggedInUserMapper, NotificationStatusChecker(app), AppScope,
    )

    /**
     * Each call builds a new authenticator and a new token client configured with the app version.
     * Both calls can share the one refreshingClient and helloSignApi.
     */
    fun authService(repository: RealHelloSignAccountRepository, adjust: DbxAdjustTracker) = HelloSignAuthenticator(
        repository,
        RealAuthUserProvider(
            refreshingClient,
            helloSignApi,
            PkceAuthStarter(ConfigProvider),
        ),
        eventTracker, userLeapManager, adjust, TokenClientFactory(ClientConfig(version)), dispatchers,
    )

    /**
     * The partner token of a master account stored on the device, or null: its v2 authorization value,
     * the OAuth 2 token itself or the OAuth 1 pair that SSO stores.
     */
    suspend fun dropboxTokenForUser(userId: String): DropboxAuthToken? =
        (masterAccounts.observeAccounts().first() as? AccountsResult.Success)?.accounts
            ?.map { it.second }?.firstOrNull { it.userId == userId }
            ?.let { account -> DropboxAuthToken(account.session.buildApiV2AuthValue(appKeyPair), account.userId) }

    companion object {
        /**
         * Passed to the key store as the account type of the accounts it stores.
         */
        const val ACCOUNT_TYPE = "com.dropbox.app.hellosign.partner"

        /** The survey service's environment: a placeholder, like the app key. */
        const val SPRIG_ENVIRONMENT_ID = "YOUR_SPRIG_ENVIRONMENT_ID"
    }
}

/** The component of the launcher's screens, the account picker's included (both are made by one `create()`). */
class SignInComponent(auth: AuthComponent, picker: AccountSelectionSubcomponent) :
    AuthComponent by auth, AccountSelectionSubcomponent by picker {
    /**
     * Merges both creator maps. If a view model class is in both maps, the picker's creator wins,
     * because Map.plus keeps the right-hand value.
     */
    override val viewModelCreators = auth.viewModelCreators + picker.viewModelCreators
}
