/*
 * Wraps an HttpClient; it is open so RefreshingHttpClient can extend it.
 */
package hellosign.auth2

internal open class SdkHttpClient(
    val httpClient: io.ktor.client.HttpClient
)
