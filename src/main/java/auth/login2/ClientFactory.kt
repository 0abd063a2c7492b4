/*
 * Builds two app-scoped clients that authenticate with the master app key pair instead of a user
 * token. Each method builds its own OkHttp client from the shared session's builder, passing an
 * empty list. The API v2 client wraps that client in AuthClientConfig and has the header processor
 * create it for the given hosts. The OAuth session takes its hosts from dev settings and uses a
 * callback that ignores token refresh and invalidation.
 */
package auth.login2

import app.auth6.AppKeyPair
import app.auth6.HasSession
import app.auth8.DropboxAuthSession
import app.auth8.OAuthSession
import app.devsettings.DevSettingsProvider
import app.headers.HeaderBuilder
import app.headers.HeadersComponent
import app.hosts.Hosts
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.dropbox.core.v2.DbxAppClientV2

object ClientFactory {


    @SingleIn(AppScope::class)
    fun createApiV2Client(
        dbxClientV2FactoryComponent: HeadersComponent,
        httpClientFactoryComponent: HasSession,
        masterAccountAppKeyPair: AppKeyPair,
        hosts: Hosts
    ): DbxAppClientV2 {
        val headerProcessor = dbxClientV2FactoryComponent.headerProcessor
        val sessionProvider = httpClientFactoryComponent.session
        // Each call builds a fresh client rather than reusing one from the other method.
        val requestBuilder = sessionProvider.createClientBuilder(emptyList())
        val clientConfig = requestBuilder.build()
        return headerProcessor.createClient(
            AuthClientConfig(masterAccountAppKeyPair, clientConfig),
            hosts
        )
    }

    @SingleIn(AppScope::class)
    fun createApiClient(
        httpClientFactoryComponent: HasSession,
        masterAccountAppKeyPair: AppKeyPair,
        dbxHttpHeaders: HeaderBuilder,
        devSettingComponent: DevSettingsProvider
    ): OAuthSession {
        val sessionProvider = httpClientFactoryComponent.session
        val requestBuilder = sessionProvider.createClientBuilder(emptyList())
        val clientConfig = requestBuilder.build()
        // Hosts come from dev settings here, while createApiV2Client receives them as a parameter.
        val hosts = devSettingComponent.getHosts()
        return DropboxAuthSession(
            clientConfig,
            dbxHttpHeaders,
            hosts,
            masterAccountAppKeyPair,
            object : DropboxAuthSession.Callback {
                // Token events are ignored, so nothing reacts when tokens are refreshed or become
                // invalid.
                override fun onTokensRefreshed() = Unit

                override fun onTokensInvalid() = Unit
            }
        ).createSession()
    }

}
