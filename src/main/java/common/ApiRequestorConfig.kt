/*
 * Supplies an ApiRequestor with a fixed host configuration, session info and HTTP client. Its
 * request handler runs checkRequest on each outgoing request and passes the same request on. When
 * the server reports an invalid token, the handler only logs a warning. The session start and end
 * hooks do nothing.
 */
package common

import api.ApiRequestor
import http.HostConfig
import http.SessionInfo
import app.logging.Logger2 as AppLog
import net.checkRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The constructor is internal, so only code in this module can create a config.
 */
class ApiRequestorConfig internal constructor(
    private val hostConfig: HostConfig,
    private val sessionInfo: SessionInfo,
    private val httpClient: OkHttpClient
) : ApiRequestor.Config {

    override fun hostConfig(): HostConfig = hostConfig

    override fun httpClient(): OkHttpClient = httpClient

    override fun onSessionStarted() {}

    override fun requestHandler(): ApiRequestor.RequestHandler = object : ApiRequestor.RequestHandler {
        override fun prepareRequest(request: Request): Request {
            checkRequest(request)
            return request
        }

        override fun onInvalidToken(response: Response) {
            AppLog.w("TAG", "Server responded that the token is invalid", null)
        }
    }

    override fun onSessionEnded() {}

    override fun sessionInfo(): SessionInfo = sessionInfo
}
