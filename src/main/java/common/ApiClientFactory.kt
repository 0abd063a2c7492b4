/*
 * Builds ApiClient instances from the app's API settings, event logger and session info, once per
 * AppScope. Every client it returns shares one OkHttpClient that adds the settings' user agent to
 * each request.
 */
package common

import analytics.EventLogger
import api.ApiSettings
import app.scope.AppScope
import client.ApiClient
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import http.HttpClientFactory
import http.SessionInfo
import app.auth6.UserAgentInterceptor
import okhttp3.OkHttpClient

@SingleIn(AppScope::class)
class ApiClientFactory(
    httpClientFactory: HttpClientFactory,
    private val apiSettings: ApiSettings,
    private val eventLogger: EventLogger,
    private val sessionInfo: SessionInfo
) {
    /**
     * Built on the first create() call, then reused by every later client from this factory.
     */
    private val httpClient: OkHttpClient by lazy {
        httpClientFactory.newBuilder(listOf(UserAgentInterceptor(apiSettings.userAgent()))).build()
    }

    fun create(): ApiClient = ApiClient(httpClient, apiSettings, eventLogger, sessionInfo, null)
}
