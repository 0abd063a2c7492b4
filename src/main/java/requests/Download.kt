package requests

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType

/**
 * Asks for the file itself rather than a JSON description of it.
 */
fun HttpRequestBuilder.configureDownload() {
    accept(ContentType.Application.Pdf)
    accept(ContentType.Application.Zip)
}
