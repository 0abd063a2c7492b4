package app.auth8

import app.errors.NetworkException
import app.errors.RouteNotFoundException
import app.hosts.Hosts
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Runs the requests of an [OAuthSession] on its HTTP client.
 */
object HttpCall {
    /**
     * The URL of [path] on [host] (at [Hosts.url]) with [params], alternating names and
     * values; a pair whose value is null is left out.
     */
    @JvmStatic
    fun buildUrl(host: String, path: String, params: Array<String?>): String {
        val url = Hosts.url(host).toHttpUrl().newBuilder().addPathSegments(path.trimStart('/'))
        for (i in params.indices step 2) {
            params[i + 1]?.let { url.addQueryParameter(params[i]!!, it) }
        }
        return url.build().toString()
    }

    /**
     * One call of [request]; a 401 answer is handed to the session, and with [throwOnError] a 404 throws.
     */
    class Exchange(
        private val session: OAuthSession,
        private val request: Request,
        private val client: OkHttpClient,
        private val throwOnError: Boolean,
    ) {
        private var response: Response? = null

        fun execute() {
            val answer = try {
                client.newCall(request).execute()
            } catch (e: IOException) {
                throw NetworkException(e)
            }
            response = answer
            if (answer.code == 401) {
                session.handleResponse(answer)
            }
            if (throwOnError && answer.code == 404) {
                answer.close()
                throw RouteNotFoundException(answer)
            }
        }

        fun response(): Response = checkNotNull(response) { "execute() first" }
    }
}
