package api

import io.ktor.client.statement.HttpResponse

/**
 * The HTTP response behind a result.
 */
typealias RawResponse = HttpResponse
