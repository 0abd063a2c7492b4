package app.net.retry

import app.hellosign.errors.ApiException
import io.ktor.http.HttpStatusCode
import java.io.IOException

/**
 * Lambda that decides whether a failed request may be retried.
 */
val retryPredicate: (Exception) -> Boolean = { e ->
    when (e) {
        is IOException -> true
        is ApiException -> e.connection.value >= HttpStatusCode.InternalServerError.value
        else -> false
    }
}
