package hellosign.api.internal

import app.hellosign.errors.ApiException
import app.hellosign.errors.HelloSignExceptionResponse
import app.hellosign.errors.HelloSignTokenErrorResponse
import app.hellosign.errors.RootCauseException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.ResponseException
import java.io.Serializable

/**
 * Every failed call is rethrown in one of three shapes: a parsed API error, a RootCauseException
 * wrapper, or the original cause.
 */
internal fun HttpCallValidator.Config.helloSignResponseValidator() =
    handleResponseExceptionWithRequest { cause, _ ->
        val raw = if (cause is ResponseException) {
            // Both possible return values are Throwables, so this cast always holds.
            parseErrorResponse(cause) as Throwable
        } else {
            when (cause) {
                is Vf.n_2 -> RootCauseException(cause)
                is wd.i_2 -> RootCauseException(cause)
                else -> cause
            }
        }

        throw raw
    }

// Returns the original exception when the body matches neither error format.
private suspend fun parseErrorResponse(cause: ResponseException): Serializable {
    // The general error format is tried first; if it doesn't parse, the token error format is
    // tried next.
    val response = try {
        cause.response.body<HelloSignExceptionResponse>()
    } catch (e: Exception) {
        null
    }

    if (response != null) {
        val raw = cause.response
        val name = response.error.errorName
        val message = response.error.message
        return ApiException(raw, name, message, cause)
    }

    val token = try {
        cause.response.body<HelloSignTokenErrorResponse>()
    } catch (e: Exception) {
        null
    }

    if (token != null) {
        val raw = cause.response
        val name = token.errorName
        val message = token.description
        return ApiException(raw, name, message, cause)
    }

    return cause
}
