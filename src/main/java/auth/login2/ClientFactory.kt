package auth.login2

import app.api.ApiV2Client
import app.auth6.AppKeyPair
import app.auth6.HasSession
import app.auth8.OAuthSession
import app.auth8.OAuthSessionBuilder
import app.devsettings.DevSettingsProvider
import app.headers.HeaderBuilder
import app.headers.HeadersComponent
import app.hosts.Hosts
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import eg.w_2
import le.H_2

/**
 * Both factories build the same request configuration from the shared session. They differ in the
 * client they return and in where hosts come from.
 */
object ClientFactory {


    @SingleIn(AppScope::class)
    fun createApiV2Client(
        dbxClientV2FactoryComponent: HeadersComponent,
        httpClientFactoryComponent: HasSession,
        masterAccountAppKeyPair: AppKeyPair,
        hosts: Hosts
    ): ApiV2Client {
        val headerProcessor = dbxClientV2FactoryComponent.headerProcessor
        val sessionProvider = httpClientFactoryComponent.session
        val requestBuilder = sessionProvider.builder(H_2.a)
        val clientConfig = w_2(requestBuilder)
        return headerProcessor.createClient(
            clientConfig = AuthClientConfig(masterAccountAppKeyPair, clientConfig),
            hosts = hosts
        )
    }

    /**
     * Unlike createApiV2Client, hosts are read from devSettingComponent rather than passed in.
     */
    @SingleIn(AppScope::class)
    fun createApiClient(
        httpClientFactoryComponent: HasSession,
        masterAccountAppKeyPair: AppKeyPair,
        dbxHttpHeaders: HeaderBuilder,
        devSettingComponent: DevSettingsProvider
    ): OAuthSession {
        val sessionProvider = httpClientFactoryComponent.session
        val requestBuilder = sessionProvider.builder(H_2.a)
        val clientConfig = w_2(requestBuilder)
        val hosts = devSettingComponent.hosts
        return OAuthSessionBuilder(
            callbacks = object : OAuthSessionBuilder.Callback {
                // Both callbacks do nothing, so this session takes no action when tokens are
                // refreshed or become invalid.
                override fun onTokensRefreshed() = Unit

                override fun onTokensInvalid() = Unit
            },
            clientConfig = clientConfig,
            appKeyPair = masterAccountAppKeyPair,
            headerBuilder = dbxHttpHeaders,
            hosts = hosts
        ).createSession()
    }

}
