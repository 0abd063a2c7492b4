package app.net.retry

import app.hellosign.errors.ApiException
import io.ktor.http.HttpStatusCode
import java.io.IOException as ConnectionFailure

/**
 * Lambda that decides whether a failed request may be retried.
 */
val retryPredicate: (Exception) -> Boolean = { e ->
    when (e) {
        is ConnectionFailure -> true
        is ApiException -> e.connection.value >= HttpStatusCode.InternalServerError.value
        else -> false
    }
}
